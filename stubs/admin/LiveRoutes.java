package admin;

import java.io.IOException;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The live list (live.json, one channel a line): without "channel" the channels' ids and names,
 * with it that channel's streams.
 */
public final class LiveRoutes {

    private static final Pattern CHANNEL = Pattern.compile("\\{\"id\": (\"[^\"]*\"), \"name\": (\"[^\"]*\"), \"items\": (\\[.*])}");

    public static void register(AdminServer s) {
        s.route("/api/live", (query, form) -> {
            String id = query.get("channel");
            StringJoiner channels = new StringJoiner(", ", "[", "]");
            Matcher m = CHANNEL.matcher(s.read("live.json"));
            while (m.find()) {
                if (id == null) channels.add("{\"id\": " + m.group(1) + ", \"name\": " + m.group(2) + "}");
                else if (m.group(1).equals("\"" + id + "\"")) return m.group(3);
            }
            if (id != null) throw new IOException("no channel " + id);
            return channels.toString();
        });
    }
}
