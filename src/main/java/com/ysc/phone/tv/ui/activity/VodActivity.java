/*
 * Opens a browse page for one source key. onEntrySelected rebuilds the whole content view with
 * site and category buttons, then has VideoFragmentUtils load entries into it. Page state is
 * passed through a static field that start sets before launching, so it is shared by every
 * instance for as long as the process lives.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.onenenkan.R;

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
        // The starting key is wrapped in an Entry with a null second argument, so first launch
        // goes through the same setup path as a later entry pick.
        onEntrySelected(new Entry(getIntent().getStringExtra("key"), null));
    }

    public void onEntrySelected(Entry entry) {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        // Each click constructs a new dialog for this activity; CategoryDialog calls recreate once
        // its category switch is done.
        TextPresenter.button(view, R.string.vod_site, v -> new EntryDialog(this));
        TextPresenter.button(view, R.string.video_sources, v -> new CategoryDialog(this));
        setContentView(view);
        // Created after setContentView, so the new layout is already attached when refresh starts
        // filling it.
        new VideoFragmentUtils(view, entry.key).refresh();
    }
}
