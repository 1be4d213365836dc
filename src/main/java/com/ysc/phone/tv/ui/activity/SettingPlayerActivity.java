package com.ysc.phone.tv.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import app.callback.SettingPlayerClickListener;
import app.settings.AppSettings;
import base.ActivityContext;
import settings.SettingsListAdapter;
import storage.PreferenceStore;

public class SettingPlayerActivity extends ActivityContext {

    public static final int MARKER = 0;

    public static final class Binding {
        public TextView exoHttpText;
    }

    public final Binding binding = new Binding();
    public String[] exoHttpNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        String[] names = getResources().getStringArray(R.array.player_rows);
        for (int i = 0; i < names.length; i++) {
            TextView row = new TextView(this);
            row.setText(names[i]);
            row.setFocusable(true);
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(new SettingPlayerClickListener(this, i));
            rows.addView(row);
        }
        setContentView(rows);
        exoHttpNames = getResources().getStringArray(R.array.player_exo_http_names);
        binding.exoHttpText = (TextView) rows.getChildAt(1);
        binding.exoHttpText.setText(exoHttpNames[AppSettings.getExoHttp()]);
    }

    public void onOptionClick(View view) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SettingsListAdapter());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(list);
        dialog.show();
    }

    public void onSubmit(String text) {
        PreferenceStore.putString("push_address", text);
    }
}
