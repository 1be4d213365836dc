/*
 * Wraps a PlayerListener in a TextPresenter, passing it 5 and true.
 */
package presenter;

import actions.PlayerListener;

public final class VideoPlayerEvent extends TextPresenter<PlayerListener> {

    public VideoPlayerEvent(PlayerListener listener) {
        super(listener, 5, true);
    }
}
