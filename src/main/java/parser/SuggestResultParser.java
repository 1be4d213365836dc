/*
 * Suggestion bodies share the search format, so parsing is delegated.
 */
package parser;

import java.util.List;

public final class SuggestResultParser {

    public static List<String> parse(String body) {
        return SearchResultParser.parse(body);
    }
}
