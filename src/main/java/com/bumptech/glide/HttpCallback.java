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
 * The app's HTTP reply callback: a failure hands its text to onError(), a good reply its body to
 * onSuccess() and then calls onDone(), both on the main thread.
 */
public abstract class HttpCallback implements Callback {

    public static final OkHttpClient client = new OkHttpClient();

    public void onError(String error) {
    }

    public void onSuccess(String body) {
    }

    public void onDone() {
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
        App.post(() -> onError(String.valueOf(e.getMessage())));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        if (response.isSuccessful()) {
            App.post(() -> {
                onSuccess(body);
                onDone();
            });
        } else {
            App.post(() -> onError(response.code() + " " + body));
        }
    }

    /** A file in the app's cache folder. */
    public static File cacheFile(String name) {
        return new File(App.instance.getCacheDir(), name);
    }

    /** The app's download folder. */
    public static File downloadDir() {
        return App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
