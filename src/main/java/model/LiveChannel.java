package model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel parsed from JSON. name and items are required and throw JSONException if missing, while
 * each item's fields are read leniently.
 */
public class LiveChannel {

    public final String name;
    public final List<LiveItem> items = new ArrayList<>();

    public LiveChannel(JSONObject o) throws JSONException {
        name = o.getString("name");
        JSONArray array = o.getJSONArray("items");
        // A failure on any item aborts the whole channel.
        for (int i = 0; i < array.length(); i++) items.add(new LiveItem(array.getJSONObject(i)));
    }
}
