package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.onenenkan.R;

import base.ActivityContext;
import dialog.DialogHolder;

/** Custom settings: the X5 web kernel. */
public class SettingCustomActivity extends ActivityContext {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingCustomActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button x5Button = new Button(this);
        x5Button.setText(R.string.setting_x5);
        x5Button.setOnClickListener(v -> new DialogHolder(this));
        setContentView(x5Button);
    }
}
