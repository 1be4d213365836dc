/*
 * Lets the user choose which home menu entries appear. A multiple-choice list of seven fixed
 * labels is pre-checked from the stored comma-separated index string. Every tap rewrites that
 * string under "home_menu" from the rows checked at that moment.
 */
package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.home.model.HomeMenuEntry;
import app.settings.AppSettings;
import base.ActivityContext;
import storage.PreferenceStore;

public class SettingNavActivity extends ActivityContext {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice,
                new String[]{"点播", "直播", "搜索", "收藏", "推送", "历史", "设置"}));
        // Each stored id is a row position. For example, "0,2,5," checks rows 0, 2 and 5, because
        // split drops the trailing empty piece, while an empty stored value splits into one empty
        // string that the check skips.
        for (String id : AppSettings.getHomeMenu(HomeMenuEntry.getDefaultKeys()).split(",")) {
            if (!id.isEmpty()) list.setItemChecked(Integer.parseInt(id), true);
        }
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            String keys = "";
            for (int i = 0; i < list.getCount(); i++) {
                // Keys are written with a trailing comma: rows 1 and 3 checked give "1,3,".
                // Unchecking every row saves "", which the isEmpty check above skips on the next
                // load.
                if (list.isItemChecked(i)) keys += i + ",";
            }
            PreferenceStore.putString("home_menu", keys);
        });
        setContentView(list);
    }
}
