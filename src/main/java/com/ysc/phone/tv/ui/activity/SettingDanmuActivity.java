package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import base.ActivityContext;

public class SettingDanmuActivity extends ActivityContext {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SettingDanmuActivity.class));
    }
}
