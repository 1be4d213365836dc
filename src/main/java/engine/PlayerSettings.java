package engine;

import com.bumptech.glide.e_2;

import app.home.config.UrlBuilder;
import storage.PreferenceStore;

public final class PlayerSettings {

    public static final class Holder {
        public static final PlayerSettings INSTANCE = new PlayerSettings();
    }

    public static void setPlayerMode(int mode) {
        PreferenceStore.putInt("player_mode", mode);
    }

    public void check(e_2 callback) {
        callback.get(UrlBuilder.build("/api/cast"));
    }
}
