package app.cast;

import cast.CastEvent;

/** What the cast receiver holds: the current session, the queued casts and the shown state. */
public final class CastManager {

    public static CastEvent session;
    public static final java.util.List<CastEvent> queue = new java.util.ArrayList<>();
    public static String state;

    /** Keeps what the home page shows ("title|blurb|subtitle|cover") for a cast sender to read. */
    public static void update(String homeState) {
        state = homeState;
    }

    public static void clearSession() {
        session = null;
    }

    public static void clearQueue() {
        queue.clear();
    }

    public static void clearState() {
        state = null;
    }
}
