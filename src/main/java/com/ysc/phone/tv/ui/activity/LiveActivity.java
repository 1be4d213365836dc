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

import java.util.List;
import java.util.function.Function;

import app.home.config.UrlBuilder;
import base.ActivityContext;
import model.LiveChannel;
import model.LiveItem;
import player.PlayerManager;
import presenter.LiveEvent;
import presenter.LiveEventHandler;

/** The live channels of the admin server; a channel shows its streams, a stream plays. */
public class LiveActivity extends ActivityContext {

    public static final class Binding {
        public final VerticalGridView channels;
        public final VerticalGridView items;

        Binding(Activity activity) {
            activity.setContentView(R.layout.activity_live);
            channels = activity.findViewById(R.id.live_channels);
            items = activity.findViewById(R.id.live_items);
        }
    }

    public Binding binding;
    private final ArrayObjectAdapter channelAdapter = new ArrayObjectAdapter(new LiveEventHandler(this));
    private final ArrayObjectAdapter itemAdapter = new ArrayObjectAdapter(new LiveEvent(this));

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        binding.channels.setAdapter(new ItemBridgeAdapter(channelAdapter));
        binding.items.setAdapter(new ItemBridgeAdapter(itemAdapter));
        load("/api/live", channelAdapter, LiveChannel::list);
    }

    public void onChannelClick(LiveChannel channel) {
        load("/api/live?channel=" + channel.id, itemAdapter, LiveItem::list);
    }

    public void onLiveItemClick(LiveItem item) {
        PlayerManager.play(item.url);
    }

    private void load(String path, ArrayObjectAdapter adapter, Function<JSONArray, List<?>> list) {
        new e_2() {
            @Override
            public void y(String body) {
                try {
                    adapter.setItems(list.apply(new JSONArray(body)), null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.get(UrlBuilder.build(path));
    }
}
