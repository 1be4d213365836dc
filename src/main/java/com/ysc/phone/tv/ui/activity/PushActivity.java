package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import base.ActivityContext;

public class PushActivity extends ActivityContext {

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, PushActivity.class).putExtra("tab", tab));
    }
}
