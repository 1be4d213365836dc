/*
 * Application entry point. It stores itself in a static instance and installs the crash screen. It
 * also gives all code a main-thread handler and a cached thread pool for background work.
 */
package com.ysc.phone.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.ysc.phone.tv.ui.activity.CrashActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {

    public static App instance;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads on demand and reuses idle ones, so submitted tasks do not wait
     * behind busy ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs, since static helpers across the app read App.instance.
        instance = this;
        // After this, an uncaught crash opens CrashActivity instead of the default crash dialog.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create().errorActivity(CrashActivity.class).apply();
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
