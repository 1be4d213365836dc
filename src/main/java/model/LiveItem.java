package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A stream of a live channel: its name and address. */
public class LiveItem {

    public final String name;
    public final String url;

    public LiveItem(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static List<LiveItem> list(JSONArray array) {
        List<LiveItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            items.add(new LiveItem(o.optString("name"), o.optString("url")));
        }
        return items;
    }
}
