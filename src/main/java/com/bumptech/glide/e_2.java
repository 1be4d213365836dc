package com.bumptech.glide;

import android.os.Environment;

import com.ysc.phone.tv.App;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP reply callback: a failure hands its text to i(), a good reply its body to y() and
 * then calls x(), both on the main thread.
 */
public abstract class e_2 implements Callback {

    public static final OkHttpClient client = new OkHttpClient();

    public void i(String error) {
    }

    public void y(String body) {
    }

    public void x() {
    }

    public final void get(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    public final void post(String url, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        App.post(() -> i(String.valueOf(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        if (response.isSuccessful()) {
            App.post(() -> {
                y(body);
                x();
            });
        } else {
            App.post(() -> i(response.code() + " " + body));
        }
    }

    /** A file in the app's cache folder. */
    public static File b(String name) {
        return new File(App.instance.getCacheDir(), name);
    }

    /** The app's download folder. */
    public static File B() {
        return App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
