/*
 * Name and url read from JSON, each "" when absent.
 */
package model;

import org.json.JSONObject;

public class LiveItem {

    public final String name;
    public final String url;

    public LiveItem(JSONObject o) {
        name = o.optString("name");
        url = o.optString("url");
    }
}
