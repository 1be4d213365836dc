/*
 * Shows the entries loaded under the key keep through KeepAdapter, reusing HistoryActivity's
 * Binding for the same delete button above a list.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import adapter.KeepAdapter;
import app.home.model.HistoryItem;
import base.ActivityContext;
import model.KeepItem;

public class KeepActivity extends ActivityContext {

    public HistoryActivity.Binding binding;
    public KeepAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created first because the Binding wires it in and sets the content view.
        adapter = new KeepAdapter(this, HistoryItem.list("keep", KeepItem::new));
        binding = new HistoryActivity.Binding(this, adapter);
    }
}
