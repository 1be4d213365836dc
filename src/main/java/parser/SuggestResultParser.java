package parser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the suggestions of a reply: {"list":[{"word":"..."}, ...]}. */
public final class SuggestResultParser {

    public static List<String> parse(String body) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray list = new JSONObject(body).getJSONArray("list");
            for (int i = 0; i < list.length(); i++) words.add(list.getJSONObject(i).getString("word"));
        } catch (JSONException ignored) {
        }
        return words;
    }
}
