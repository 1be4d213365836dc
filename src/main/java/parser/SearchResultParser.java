/*
 * Turns a JSON array of strings into a list of words.
 */
package parser;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultParser {

    public static List<String> parse(String body) {
        List<String> words = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) words.add(array.getString(i));
        } catch (JSONException ignored) {
        }
        // Bad JSON returns whatever was parsed before the error: ["a","b"] gives a and b, and x
        // gives an empty list.
        return words;
    }
}
