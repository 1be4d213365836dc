/*
 * Shows one button labelled from setting_x5. Its click only constructs a DialogHolder for this
 * activity and keeps no reference to it.
 */
package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;

import com.onenenkan.R;

import base.ActivityContext;
import dialog.DialogHolder;

public class SettingCustomActivity extends ActivityContext {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button x5Button = new Button(this);
        x5Button.setText(R.string.setting_x5);
        x5Button.setOnClickListener(v -> new DialogHolder(this));
        setContentView(x5Button);
    }
}
