package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import base.ActivityContext;

public class WebActivity extends ActivityContext {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }
}
