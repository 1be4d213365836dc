/*
 * Shows a single button whose label reflects the stored danmu-load flag, setting_on or
 * setting_off. Its click goes to ActionClickListener with code 8. The label is read once in
 * onCreate, and binding.loadText is the public handle to that button.
 */
package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.onenenkan.R;

import app.settings.AppSettings;
import app.ui.action.ActionClickListener;
import base.ActivityContext;

public class SettingDanmuActivity extends ActivityContext {

    public static final class Binding {
        public TextView loadText;
    }

    public final Binding binding = new Binding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.loadText = new Button(this);
        binding.loadText.setText(AppSettings.isDanmuLoad() ? R.string.setting_on : R.string.setting_off);
        binding.loadText.setOnClickListener(new ActionClickListener(this, 8));
        setContentView(binding.loadText);
    }
}
