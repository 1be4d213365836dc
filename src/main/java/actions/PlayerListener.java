/*
 * A TitleListener for a VideoActivity that adds no members of its own.
 */
package actions;

import com.ysc.phone.tv.ui.activity.VideoActivity;

public final class PlayerListener extends TitleListener {

    public PlayerListener(VideoActivity activity) {
        super(activity);
    }
}
