/*
 * Reads categories from a JSON array kept in local storage. list parses the array afresh on every
 * call, and find scans that list for an id.
 */
package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.storage.LocalStore;

public class Category {

    public final int id;
    public final String name, url;

    Category(JSONObject o) {
        // The opt reads default to 0 or "" when a field is missing.
        id = o.optInt("id");
        name = o.optString("name");
        url = o.optString("url");
    }

    @Override
    public String toString() {
        return name;
    }

    public static List<Category> list() {
        List<Category> categories = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(LocalStore.getString("categories", "[]"));
            for (int i = 0; i < array.length(); i++) categories.add(new Category(array.getJSONObject(i)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }

    public static Category find(int id) {
        // Returns the first match, or null when there is none; each call parses storage again.
        for (Category category : list()) if (category.id == id) return category;
        return null;
    }
}
