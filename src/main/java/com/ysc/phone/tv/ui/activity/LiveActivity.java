/*
 * Shows live TV as two side-by-side vertical lists: a left column of channels filled from the
 * "/api/live" JSON array, and a right column of one channel's items. onChannelClick replaces the
 * right list with a channel's items, and onLiveItemClick hands an item's URL to PlayerManager.
 * Both grids are wired in onCreate before the request starts, so channels can be added as soon as
 * the body arrives.
 */
package com.ysc.phone.tv.ui.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.bumptech.glide.HttpCallback;

import org.json.JSONArray;
import org.json.JSONException;

import app.home.config.UrlBuilder;
import base.ActivityContext;
import model.LiveChannel;
import model.LiveItem;
import player.PlayerManager;
import presenter.LiveEvent;
import presenter.LiveEventHandler;

public class LiveActivity extends ActivityContext {

    public static final class Binding {
        public VerticalGridView channels;
        public VerticalGridView items;
    }

    public final Binding binding = new Binding();
    /**
     * The item adapter is a field, unlike the channel adapter, because onChannelClick swaps its
     * contents long after onCreate returns.
     */
    private final ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new LiveEvent(this));

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.channels = new VerticalGridView(this);
        binding.items = new VerticalGridView(this);
        LinearLayout layout = new LinearLayout(this);
        // The LinearLayout's default orientation is horizontal, so channels take only the width
        // they need and items fill the rest.
        layout.addView(binding.channels, WRAP_CONTENT, MATCH_PARENT);
        layout.addView(binding.items, MATCH_PARENT, MATCH_PARENT);
        setContentView(layout);
        ArrayObjectAdapter channelAdapter = new ArrayObjectAdapter(new LiveEventHandler(this));
        binding.channels.setAdapter(new ItemBridgeAdapter(channelAdapter));
        binding.items.setAdapter(new ItemBridgeAdapter(itemAdapter));
        new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                // Channels are added one at a time as each element is parsed. A JSONException
                // part-way keeps the channels already added and silently drops the rest, and a
                // body that is not a JSON array leaves the list empty.
                try {
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) channelAdapter.add(new LiveChannel(array.getJSONObject(i)));
                } catch (JSONException ignored) {
                }
            }
        }.get(UrlBuilder.build("/api/live"));
    }

    public void onChannelClick(LiveChannel channel) {
        // A null diff callback makes setItems replace the whole list rather than compute per-item
        // changes.
        itemAdapter.setItems(channel.items, null);
    }

    public void onLiveItemClick(LiveItem item) {
        PlayerManager.play(item.url);
    }
}
