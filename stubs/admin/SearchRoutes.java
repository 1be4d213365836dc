package admin;

import java.io.IOException;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Search words (the names holding the query) and suggestions (the words starting with it). */
public final class SearchRoutes {

    public static void register(AdminServer s) {
        s.route("/api/search/words", (query, form) -> "{\"data\":["
                + words(s, "search_words.json", word -> word.contains(query.getOrDefault("wd", "")), "\"%s\"") + "]}");
        s.route("/api/search/suggest", (query, form) -> "{\"list\":["
                + words(s, "search_suggest.json", word -> word.startsWith(query.getOrDefault("wd", "")), "{\"word\":\"%s\"}") + "]}");
    }

    /** The strings of the data file's array that are kept, each written in the format. */
    private static String words(AdminServer s, String file, Predicate<String> keep, String format) throws IOException {
        return Pattern.compile("\"([^\"]*)\"").matcher(s.read(file)).results()
                .map(match -> match.group(1)).filter(keep).map(format::formatted).collect(Collectors.joining(","));
    }
}
