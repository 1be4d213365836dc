package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import app.callback.SettingPlayerClickListener;
import app.settings.AppSettings;
import base.ActivityContext;
import dialog.EditInputHolder;
import settings.SettingsListAdapter;
import storage.PreferenceStore;

public class SettingPlayerActivity extends ActivityContext implements EditInputHolder.Listener {

    public static final int MARKER = 0;

    public static final class Binding {
        public TextView exoHttpText;
    }

    public final Binding binding = new Binding();
    public String[] exoHttpNames;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_player);
        exoHttpNames = getResources().getStringArray(R.array.player_exo_http_names);
        binding.exoHttpText = findViewById(R.id.player_exo_http_text);
        binding.exoHttpText.setText(exoHttpNames[AppSettings.getExoHttp()]);
        int[] rows = {R.id.player_push, R.id.player_exo_http, R.id.player_buffer, R.id.player_display};
        for (int i = 0; i < rows.length; i++) findViewById(rows[i]).setOnClickListener(new SettingPlayerClickListener(this, i));
    }

    public void onOptionClick(View view) {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SettingsListAdapter());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(list);
        dialog.show();
    }

    @Override
    public void onSubmit(String text) {
        PreferenceStore.putString("push_address", text);
    }
}
