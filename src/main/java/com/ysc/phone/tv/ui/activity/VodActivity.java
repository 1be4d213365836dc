package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import app.home.model.VodPageState;
import base.ActivityContext;

public class VodActivity extends ActivityContext {

    /** The page state handed over by the screen that opened this one. */
    public static VodPageState state;

    public static void start(Activity activity, String key, VodPageState state) {
        VodActivity.state = state;
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key));
    }
}
