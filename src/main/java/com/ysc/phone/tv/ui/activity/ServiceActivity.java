/*
 * Inflates the service layout and wires two of its views by id: the platform paste view goes to
 * ActionClickListener with code 7, and service_page goes to MixedActionClickListener with code 9.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.onenenkan.R;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;
import base.ActivityContext;

public class ServiceActivity extends ActivityContext {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        findViewById(android.R.id.paste).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.service_page).setOnClickListener(new MixedActionClickListener(this, 9));
    }
}
