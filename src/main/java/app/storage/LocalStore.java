package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.ysc.phone.tv.App;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The app's own key-value store for what the admin server and the screens hand it. */
public final class LocalStore {

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("local_store", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof List) editor.putString(key, new JSONArray((List<?>) value).toString());
        else editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public static List<String> getList(String key, List<String> defaultValue) {
        String json = prefs().getString(key, null);
        if (json == null) return defaultValue;
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException e) {
            return defaultValue;
        }
        return list;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
