/*
 * Builds the settings screen as a vertical column of buttons, one per "|"-separated entry in
 * setting_rows, and splits click handling by row index across three listener types. It also
 * downloads "/uploads/setting.txt" and keeps its lines in lists, setting configReady once they
 * arrive. Until then lists stays empty, and ChoiceDialog reads it by type.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;

import app.callback.ServerCheckTask;
import app.callback.SettingClickListener;
import app.callback.SettingDanmuClickListener;
import app.callback.SettingLongClickListener;
import app.home.config.UrlBuilder;
import app.settings.AppSettings;
import base.ActivityContext;

public class SettingActivity extends ActivityContext {

    public static final class Binding {
        public TextView versionText;
    }

    public final Binding binding = new Binding();
    public boolean configReady;
    public int currentType;
    public String[] lists = {};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // split takes a regex, so the pipe must be escaped; an unescaped "|" would split between
        // every character.
        String[] rows = getString(R.string.setting_rows).split("\\|");
        for (int i = 0; i < rows.length; i++) {
            Button row = new Button(this);
            row.setText(rows[i]);
            // Rows 0–6 go to ServerCheckTask with their own index, rows 7–12 go to
            // SettingClickListener with the index minus 7, and rows from 13 on go to
            // SettingDanmuClickListener with the index minus 13. For example, row 14 gets
            // SettingDanmuClickListener with 1.
            row.setOnClickListener(i < 7 ? new ServerCheckTask(this, i) : i < 13 ? new SettingClickListener(this, i - 7) : new SettingDanmuClickListener(this, i - 13));
            list.addView(row);
        }
        int[] longRows = {16, 10, 11};
        // Rows 16, 10 and 11 receive long-click indices 0, 1 and 2 in that order. setting_rows
        // must yield at least 17 rows, or getChildAt returns null here.
        for (int i = 0; i < 3; i++) list.getChildAt(longRows[i]).setOnLongClickListener(new SettingLongClickListener(this, i));
        // Row 10's button, a TextView subclass, also serves as the version text view.
        binding.versionText = (TextView) list.getChildAt(10);
        setContentView(list);
        new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                // Each line becomes one entry, which ChoiceDialog later looks up by its type
                // index.
                lists = body.split("\n");
                configReady = true;
            }
        }.get(UrlBuilder.build("/uploads/setting.txt"));
    }

    public int getCurrentIndex() {
        return AppSettings.getHomeMode();
    }
}
