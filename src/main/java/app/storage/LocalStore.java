/*
 * Key-value persistence in a private preferences file named local_store, reached through the
 * application instance. A list is stored as one newline-joined string and rebuilt by splitting it.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ysc.phone.tv.App;

import java.util.List;

public final class LocalStore {

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        // Returns the value with the type it was stored as; the default is used only when the key
        // is absent.
        return prefs().contains(key) ? prefs().getAll().get(key) : defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Integers keep their type and lists are joined with newlines. Anything else, including
        // null, is stored as String.valueOf text.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof List) editor.putString(key, String.join("\n", (List<String>) value));
        else editor.putString(key, String.valueOf(value));
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static List<String> getList(String key, List<String> defaultValue) {
        String text = prefs().getString(key, null);
        if (text == null) return defaultValue;
        // An empty string gives an empty list rather than a list with one empty element. Both
        // results are unmodifiable.
        return text.isEmpty() ? List.of() : List.of(text.split("\n"));
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
