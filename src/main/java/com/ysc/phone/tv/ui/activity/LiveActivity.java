package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.bumptech.glide.e_2;
import com.onenenkan.R;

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
    private final ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new LiveEvent(this));

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        binding.channels = findViewById(R.id.live_channels);
        binding.items = findViewById(R.id.live_items);
        ArrayObjectAdapter channelAdapter = new ArrayObjectAdapter(new LiveEventHandler(this));
        binding.channels.setAdapter(new ItemBridgeAdapter(channelAdapter));
        binding.items.setAdapter(new ItemBridgeAdapter(itemAdapter));
        new e_2() {
            @Override
            public void y(String body) {
                try {
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) channelAdapter.add(new LiveChannel(array.getJSONObject(i)));
                } catch (JSONException ignored) {
                }
            }
        }.get(UrlBuilder.build("/api/live"));
    }

    public void onChannelClick(LiveChannel channel) {
        itemAdapter.setItems(channel.items, null);
    }

    public void onLiveItemClick(LiveItem item) {
        PlayerManager.play(item.url);
    }
}
