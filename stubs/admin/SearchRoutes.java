package admin;

import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Admin stub (stand-in): the words holding the query and the suggestions starting with it. */
public final class SearchRoutes {

    public static void register(AdminServer s) {
        s.route("/api/search/words", (query, form) -> words(s.read("search_words.txt"), word -> word.contains(query.get("wd"))));
        s.route("/api/search/suggest", (query, form) -> words(s.read("search_words.txt"), word -> word.startsWith(query.get("wd"))));
    }

    private static String words(String file, Predicate<String> keep) {
        return file.lines().filter(keep).map(word -> "\"" + word + "\"").collect(Collectors.joining(",", "[", "]"));
    }
}
