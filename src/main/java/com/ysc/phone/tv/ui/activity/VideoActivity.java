package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;

import base.ActivityContext;

public class VideoActivity extends ActivityContext {

    public static void start(Activity activity, String key, String id, String name, String pic) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic));
    }

    public static void start(Activity activity, String url, boolean autoSelect) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", url).putExtra("autoSelect", autoSelect));
    }
}
