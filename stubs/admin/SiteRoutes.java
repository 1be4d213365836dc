package admin;

import java.util.Map;
import java.util.StringJoiner;

public final class SiteRoutes {

    public static void register(AdminServer s) {
        s.route("/api/category", (query, form) -> s.read("category" + query.get("id") + ".json"));
        for (String site : new String[]{"a", "b"}) {
            s.route("/api/site/" + site, (query, form) -> list(s.read("site_" + site + ".json"), query));
        }
    }

    /** The filters and the videos (a line each) matching the query. */
    static String list(String file, Map<String, String> query) {
        String[] lines = file.split("\n");
        StringJoiner list = new StringJoiner(",");
        for (String line : lines) {
            boolean hit = line.startsWith("{\"id\"");
            for (Map.Entry<String, String> q : query.entrySet()) {
                String key = q.getKey();
                hit &= line.contains(key.equals("wd") ? "\"name\":\"" + q.getValue() : "\"" + key + "\":\"" + q.getValue() + "\"");
            }
            if (hit) list.add(line.replaceAll(",$", ""));
        }
        return lines[0] + "\"list\":[" + list + "]}";
    }
}
