package model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A live channel as the admin server lists it. */
public class LiveChannel {

    public final String id;
    public final String name;

    public LiveChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static List<LiveChannel> list(JSONArray array) {
        List<LiveChannel> channels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            channels.add(new LiveChannel(o.optString("id"), o.optString("name")));
        }
        return channels;
    }
}
