/*
 * Opens a full-screen WebView on the "url" extra after passing it through UrlBuilder.build, the
 * same builder the other screens use for API paths.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.home.config.UrlBuilder;
import base.ActivityContext;

public class WebActivity extends ActivityContext {

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(UrlBuilder.build(getIntent().getStringExtra("url")));
    }
}
