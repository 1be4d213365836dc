package admin;

import java.util.Map;
import java.util.StringJoiner;

/** Admin stub (stand-in): source configs, and a site's videos filtered by the query. */
public final class SiteRoutes {

    public static void register(AdminServer s) {
        s.route("/api/category", (query, form) -> s.read("category" + query.get("id") + ".json"));
        s.route("/api/site", (query, form) -> list(s.read("site.json"), query));
    }

    static String list(String file, Map<String, String> query) {
        String[] lines = file.split("\n");
        StringJoiner list = new StringJoiner(",", lines[0], "]}");
        for (String line : lines) {
            boolean hit = line.startsWith("{\"id\"");
            for (Map.Entry<String, String> q : query.entrySet()) hit &= line.contains("\"" + q.getKey() + "\":\"" + q.getValue() + "\"");
            if (hit) list.add(line.replaceAll(",$", ""));
        }
        return list.toString();
    }
}
