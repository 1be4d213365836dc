/*
 * A video card of id, name and picture with final fields, built in bulk from a JSON array.
 */
package app.home.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoItem {

    public final String id;
    public final String name;
    public final String pic;

    public VideoItem(String id, String name, String pic) {
        this.id = id;
        this.name = name;
        this.pic = pic;
    }

    public static List<VideoItem> list(JSONArray array) {
        List<VideoItem> items = new ArrayList<>();
        // A null array gives an empty list. Each element must be an object, and a missing field
        // becomes an empty string through optString.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            items.add(new VideoItem(o.optString("id"), o.optString("name"), o.optString("pic")));
        }
        return items;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
