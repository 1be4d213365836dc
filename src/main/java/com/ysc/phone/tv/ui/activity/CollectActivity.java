package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import base.ActivityContext;

public class CollectActivity extends ActivityContext {

    public static void start(Activity activity, String name, boolean exact) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("name", name).putExtra("exact", exact));
    }
}
