package player;

/**
 * Stand-in for the app's video player engine (a renderer is not rebuilt here): it keeps the
 * address that plays and counts how often playback was started.
 */
public final class PlayerManager {

    public static String url;
    public static int starts;

    public static void play(String address) {
        url = address;
        starts++;
    }

    public static void reload() {
        if (url != null) {
            play(url);
        }
    }
}
