package admin;

public final class LiveRoutes {

    public static void register(AdminServer s) {
        s.route("/api/live", (query, form) -> s.read("live.json"));
    }
}
