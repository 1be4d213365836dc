/*
 * Toggles one of four player display preferences according to the list row it was created for,
 * then refreshes the whole settings list so every row redraws. Positions 0 to 3 map to
 * display_time, display_speed, display_duration and display_mini_progress. Any other position
 * writes nothing but still triggers the refresh.
 */
package app.ui.action;

import android.view.View;

import settings.SettingsListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import storage.PreferenceStore;

import app.settings.AppSettings;

public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public OptionClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // enabled starts true and turns false when the current setting is on, so the inverse is
        // stored; e.g. speed currently shown means display_speed is written as false.
        boolean enabled = true;
        SettingsListAdapter settingsListAdapter = (SettingsListAdapter) this.adapter;
        int position = this.position;
        Objects.requireNonNull(settingsListAdapter);
        if (position == 0) {
            PreferenceStore.putBoolean("display_time", !AppSettings.isDisplayTime());
        } else if (position == 1) {
            if (AppSettings.isDisplaySpeed()) {
                enabled = false;
            }
            PreferenceStore.putBoolean("display_speed", enabled);
        } else if (position == 2) {
            if (AppSettings.isDisplayDuration()) {
                enabled = false;
            }
            PreferenceStore.putBoolean("display_duration", enabled);
        } else if (position == 3) {
            if (AppSettings.isDisplayMiniProgress()) {
                enabled = false;
            }
            PreferenceStore.putBoolean("display_mini_progress", enabled);
        }
        // Notifies every row rather than only the clicked one, so all rows rebind after any click.
        settingsListAdapter.notifyItemRangeChanged(0, settingsListAdapter.getItemCount());
    }
}
