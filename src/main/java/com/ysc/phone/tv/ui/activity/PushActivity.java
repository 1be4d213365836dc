package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.onenenkan.R;

import app.ui.action.MixedActionClickListener;
import base.ActivityContext;

public class PushActivity extends ActivityContext {

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, PushActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        findViewById(R.id.push_paste).setOnClickListener(new MixedActionClickListener(this, 8));
    }
}
