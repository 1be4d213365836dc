/*
 * Builds a vertical column of buttons from player_rows, each handing its index to
 * SettingPlayerClickListener. The second button is turned into the display of the current exo HTTP
 * choice. onOptionClick opens a dialog holding a list backed by SettingsListAdapter, and onSubmit
 * stores text under "push_address".
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import app.callback.SettingPlayerClickListener;
import app.settings.AppSettings;
import base.ActivityContext;
import settings.SettingsListAdapter;
import storage.PreferenceStore;

public class SettingPlayerActivity extends ActivityContext {

    public static final class Binding {
        public TextView exoHttpText;
    }

    public final Binding binding = new Binding();
    /**
     * Labels indexed by AppSettings.getExoHttp(). They are loaded after the rows exist so the
     * second row's text can be replaced right away.
     */
    public String[] exoHttpNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = getResources().getStringArray(R.array.player_rows);
        Button[] rows = new Button[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = new Button(this);
            rows[i].setText(names[i]);
            rows[i].setOnClickListener(new SettingPlayerClickListener(this, i));
        }
        setContentView(column(rows));
        exoHttpNames = getResources().getStringArray(R.array.player_exo_http_names);
        // Row 1 keeps its player_rows label only until the next line overwrites it. player_rows
        // needs at least two entries, and getExoHttp must lie within player_exo_http_names, or the
        // indexing throws.
        binding.exoHttpText = rows[1];
        binding.exoHttpText.setText(exoHttpNames[AppSettings.getExoHttp()]);
    }

    /**
     * Varargs lets onCreate pass its whole Button array; views are stacked top to bottom in
     * argument order.
     */
    public LinearLayout column(View... views) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) layout.addView(view);
        return layout;
    }

    public void onOptionClick(View view) {
        // A fresh list and dialog are built on every call.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new SettingsListAdapter());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(list);
        dialog.show();
    }

    public void onSubmit(String text) {
        PreferenceStore.putString("push_address", text);
    }
}
