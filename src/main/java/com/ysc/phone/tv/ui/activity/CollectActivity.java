/*
 * Searches every configured site for videos matching a name from the start intent and gathers the
 * hits into one shared list. Clicking a hit opens the video screen.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.leanback.widget.ArrayObjectAdapter;

import app.config.AppConfig;
import app.home.fragment.VideoFragmentUtils;
import app.home.model.VideoItem;
import base.ActivityContext;
import model.ClickItem;
import presenter.ItemClickHandler;
import presenter.TextPresenter;

public class CollectActivity extends ActivityContext {

    public static void start(Activity activity, String name, boolean exact) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("name", name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayObjectAdapter hits = TextPresenter.attach(findViewById(android.R.id.content), new ItemClickHandler(this));
        for (AppConfig.Site site : AppConfig.Holder.INSTANCE.sites) {
            // Each site gets its own request with the name URL-encoded into the query, and every
            // reply adds to the same adapter.
            VideoFragmentUtils.load(site.key, "name=" + Uri.encode(getIntent().getStringExtra("name")), reply -> {
                // Each hit keeps its site next to the video, so onItemClick can pass item.key
                // along with the video's id, name and picture.
                for (VideoItem item : VideoItem.list(reply.getJSONArray("list"))) hits.add(new ClickItem(site, item));
            });
        }
    }

    public void onItemClick(ClickItem item) {
        VideoActivity.start(this, item.key, item.video.id, item.video.name, item.video.pic);
    }
}
