/*
 * Shows a single paste button as the whole screen. Its click goes to MixedActionClickListener with
 * action code 8.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.ui.action.MixedActionClickListener;
import base.ActivityContext;

public class PushActivity extends ActivityContext {

    public static void start(Activity activity, int tab) {
        activity.startActivity(new Intent(activity, PushActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button paste = new Button(this);
        // Giving the button the platform paste id means findViewById(android.R.id.paste) on this
        // activity resolves to it.
        paste.setId(android.R.id.paste);
        paste.setText(android.R.string.paste);
        paste.setOnClickListener(new MixedActionClickListener(this, 8));
        setContentView(paste);
    }
}
