package com.ysc.phone.tv.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.onenenkan.R;

import app.ui.action.MixedActionClickListener;
import base.ActivityContext;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The screen CustomActivityOnCrash opens after a crash. */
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
        setContentView(R.layout.crash_activity);
        binding = new Binding();
        binding.details = findViewById(R.id.crash_details);
        binding.restart = findViewById(R.id.crash_restart);
        binding.close = findViewById(R.id.crash_close);
        binding.details.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        binding.restart.setOnClickListener(new MixedActionClickListener(this, 7));
        binding.close.setOnClickListener(view -> CustomActivityOnCrash.closeApplication(this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));
    }

    public void disableButton(int index) {
        (index == 0 ? binding.restart : binding.close).setEnabled(false);
    }
}
