package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adapter.KeepAdapter;
import base.ActivityContext;
import model.KeepItem;

/** The kept videos; the delete icon turns edit mode on and off. */
public class KeepActivity extends ActivityContext {

    public HistoryActivity.Binding binding;
    public KeepAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new HistoryActivity.Binding(this);
        adapter = new KeepAdapter(this, KeepItem.list());
        binding.recyclerView.setAdapter(adapter);
        binding.deleteIcon.setOnClickListener(view -> adapter.setEditMode(!adapter.editMode));
    }
}
