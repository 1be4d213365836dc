package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.onenenkan.R;

import app.settings.AppSettings;
import app.ui.action.ActionClickListener;
import base.ActivityContext;

/** Danmu settings: whether danmu are loaded. */
public class SettingDanmuActivity extends ActivityContext {

    public static final class Binding {
        public TextView loadText;
    }

    public final Binding binding = new Binding();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingDanmuActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout row = new LinearLayout(this);
        row.setFocusable(true);
        TextView label = new TextView(this);
        label.setText(R.string.setting_danmu_load);
        row.addView(label);
        binding.loadText = new TextView(this);
        binding.loadText.setText(AppSettings.isDanmuLoad() ? R.string.setting_on : R.string.setting_off);
        row.addView(binding.loadText);
        row.setOnClickListener(new ActionClickListener(this, 8));
        setContentView(row);
    }
}
