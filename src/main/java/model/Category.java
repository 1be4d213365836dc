package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.storage.LocalStore;

/** A saved source config: its id, name and the address of its site list. */
public class Category {

    public final int id;
    public final String name;
    public final String url;

    public Category(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The saved source config with this id, or null. */
    public static Category find(int id) {
        try {
            JSONArray array = new JSONArray(LocalStore.getString("categories", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                if (o.optInt("id") == id) return new Category(id, o.optString("name"), o.optString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
