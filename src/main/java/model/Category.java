package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.storage.LocalStore;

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

    public static List<Category> list() {
        List<Category> categories = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(LocalStore.getString("categories", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                categories.add(new Category(o.optInt("id"), o.optString("name"), o.optString("url")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return categories;
    }

    public static Category find(int id) {
        for (Category category : list()) {
            if (category.id == id) return category;
        }
        return null;
    }
}
