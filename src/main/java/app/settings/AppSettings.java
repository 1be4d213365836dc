package app.settings;

import storage.PreferenceStore;

/** Reads the user's settings kept by PreferenceStore. */
public final class AppSettings {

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

    public static int getPlayerMode() {
        return PreferenceStore.getInt("player_mode", 1);
    }

    public static boolean isDanmuLoad() {
        return PreferenceStore.prefs().getBoolean("danmu_load", true);
    }
}
