/*
 * Stores the player mode as a preference and queries the server's cast endpoint through a
 * caller-supplied HTTP callback, which receives the response.
 */
package engine;

import com.bumptech.glide.HttpCallback;

import app.home.config.UrlBuilder;
import storage.PreferenceStore;

public final class PlayerSettings {

    public static final class Holder {
        /**
         * Created on first use of Holder, because Java initializes a class lazily and only once.
         */
        public static final PlayerSettings INSTANCE = new PlayerSettings();
    }

    public static void setPlayerMode(int mode) {
        PreferenceStore.putInt("player_mode", mode);
    }

    public void check(HttpCallback callback) {
        callback.get(UrlBuilder.build("/api/cast"));
    }
}
