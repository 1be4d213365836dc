/*
 * Static getters over the shared preference store. Each one reads a single key and falls back to
 * its own default when that key is unset.
 */
package app.settings;

import storage.PreferenceStore;

public final class AppSettings {

    /**
     * Defaults to true, so home history stays on until the preference is written.
     */
    public static boolean isHomeHistory() {
        return PreferenceStore.prefs().getBoolean("home_history", true);
    }

    public static int getHomeMode() {
        return PreferenceStore.getInt("home_mode", 0);
    }

    public static String getHomeMenu(String defaultKeys) {
        return PreferenceStore.prefs().getString("home_menu", defaultKeys);
    }

    public static int getHomeStyle() {
        return PreferenceStore.getInt("home_style", 0);
    }

    public static int getExoHttp() {
        return PreferenceStore.getInt("exo_http", 0);
    }

    public static String getPushAddress() {
        return PreferenceStore.prefs().getString("push_address", "");
    }

    /**
     * Player mode defaults to 1, unlike the other int settings here, which default to 0.
     */
    public static int getPlayerMode() {
        return PreferenceStore.getInt("player_mode", 1);
    }

    public static boolean isDisplayTime() {
        return PreferenceStore.prefs().getBoolean("display_time", false);
    }

    public static boolean isDisplaySpeed() {
        return PreferenceStore.prefs().getBoolean("display_speed", false);
    }

    public static boolean isDisplayDuration() {
        return PreferenceStore.prefs().getBoolean("display_duration", false);
    }

    public static boolean isDisplayMiniProgress() {
        return PreferenceStore.prefs().getBoolean("display_mini_progress", false);
    }

    /**
     * Danmu loading defaults to on, while the four display flags above default to off.
     */
    public static boolean isDanmuLoad() {
        return PreferenceStore.prefs().getBoolean("danmu_load", true);
    }
}
