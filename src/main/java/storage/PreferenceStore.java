/*
 * Static access to the app's private "settings" SharedPreferences file. Each write opens its own
 * editor and saves with apply.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ysc.phone.tv.App;

public final class PreferenceStore {

    public static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int value) {
        // apply returns before the disk write, yet later reads through prefs see the new value at
        // once.
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
