/*
 * Lists saved history entries in a RecyclerView under a delete button that toggles the adapter's
 * edit mode. The Binding builds these views in code and sets them as the activity's content.
 * KeepActivity reuses the same Binding with its own adapter.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.HistoryAdapter;
import app.home.model.HistoryItem;
import base.ActivityContext;

public class HistoryActivity extends ActivityContext {

    public Binding binding;
    public HistoryAdapter adapter;

    public static final class Binding {
        public final ImageView deleteIcon;
        public final RecyclerView recyclerView;

        /**
         * Creating a Binding replaces the activity's content view, so it must be built once, after
         * the adapter exists.
         */
        public Binding(Activity activity, HistoryAdapter adapter) {
            deleteIcon = new ImageButton(activity);
            deleteIcon.setImageResource(android.R.drawable.ic_menu_delete);
            // Each tap flips edit mode from the adapter's current value, e.g. off to on, then on
            // to off.
            deleteIcon.setOnClickListener(view -> adapter.setEditMode(!adapter.editMode));
            recyclerView = new RecyclerView(activity);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            activity.setContentView(column(activity, deleteIcon, recyclerView));
        }
    }

    /**
     * Package-private helper also used by CrashActivity. It stacks the views top to bottom in
     * argument order, using the layout's default params.
     */
    static LinearLayout column(Context context, View... views) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) {
            layout.addView(view);
        }
        return layout;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built first because the Binding wires it into both the list and the
        // delete button.
        adapter = new HistoryAdapter(this, HistoryItem.list("history", HistoryItem::new));
        binding = new Binding(this, adapter);
    }
}
