/*
 * Error screen opened by the crash handler. It shows the crash details from the launching intent
 * in a scroll view below restart and close buttons, all built in code.
 */
package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.onenenkan.R;

import app.ui.action.MixedActionClickListener;
import base.ActivityContext;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public class CrashActivity extends ActivityContext {

    public static final class Binding {
        public TextView details;
        public Button restart;
        public Button close;
    }

    public Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding();
        binding.details = new TextView(this);
        // The details come from the intent the crash library used to launch this activity.
        binding.details.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        binding.restart = new Button(this);
        binding.restart.setText(R.string.customactivityoncrash_error_activity_restart_app);
        binding.restart.setOnClickListener(new MixedActionClickListener(this, 7));
        binding.close = new Button(this);
        binding.close.setText(R.string.customactivityoncrash_error_activity_close_app);
        // Closing uses the crash config carried in the same launching intent.
        binding.close.setOnClickListener(view -> CustomActivityOnCrash.closeApplication(this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(binding.details);
        // Reuses HistoryActivity's column helper, which stacks the restart button, the close
        // button and then the details from top to bottom.
        setContentView(HistoryActivity.column(this, binding.restart, binding.close, scrollView));
    }

    /**
     * Index 0 disables restart, and any other index disables close.
     */
    public void disableButton(int index) {
        (index == 0 ? binding.restart : binding.close).setEnabled(false);
    }
}
