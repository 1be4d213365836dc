package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the search words of a reply: {"data":["word", ...]}. */
public final class SearchResultParser {

    public static List<String> parse(String body) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) words.add(data.getString(i));
        } catch (JSONException ignored) {
        }
        return words;
    }
}
