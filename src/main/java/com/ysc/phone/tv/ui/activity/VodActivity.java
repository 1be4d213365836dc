package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.onenenkan.R;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.home.fragment.VideoFragmentUtils;
import app.home.model.VodPageState;
import base.ActivityContext;
import dialog.CategoryDialog;
import dialog.EntryDialog;
import entry.Entry;
import presenter.TextPresenter;

public class VodActivity extends ActivityContext {

    public static VodPageState state;

    public static void start(Activity activity, String key, VodPageState state) {
        VodActivity.state = state;
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout view = new LinearLayout(this);
        view.setId(android.R.id.list);
        TextPresenter.button(view, R.string.vod_site).setOnClickListener(v -> {
            List<Entry> entries = new ArrayList<>();
            for (AppConfig.Site site : AppConfig.Holder.INSTANCE.sites) entries.add(new Entry(site.key, site.name));
            new EntryDialog(this, entries);
        });
        TextPresenter.button(view, R.string.vod_source).setOnClickListener(v -> new CategoryDialog(this));
        setContentView(view);
        onEntrySelected(new Entry(getIntent().getStringExtra("key"), null));
    }

    public void onEntrySelected(Entry entry) {
        VideoFragmentUtils fragment = new VideoFragmentUtils();
        fragment.key = entry.key;
        getSupportFragmentManager().beginTransaction().replace(android.R.id.list, fragment).commit();
    }
}
