package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import adapter.HistoryAdapter;
import app.home.model.HistoryItem;
import base.ActivityContext;

/** The watched videos; the delete icon turns edit mode on and off. */
public class HistoryActivity extends ActivityContext {

    public Binding binding;
    public HistoryAdapter adapter;

    /** The views of the history and keep screens. */
    public static final class Binding {
        public final ImageView deleteIcon;
        public final RecyclerView recyclerView;

        public Binding(Activity activity, HistoryAdapter adapter) {
            activity.setContentView(R.layout.activity_history);
            deleteIcon = activity.findViewById(R.id.deleteIcon);
            recyclerView = activity.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setAdapter(adapter);
            deleteIcon.setOnClickListener(view -> adapter.setEditMode(!adapter.editMode));
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new HistoryAdapter(this, HistoryItem.list("history", HistoryItem::new));
        binding = new Binding(this, adapter);
    }
}
