/*
 * Pairs a video item-click Listener and a kind code with TextPresenter, and always passes false as
 * the third argument.
 */
package card;

import app.home.model.VideoItem;
import presenter.TextPresenter;

public class VideoClickHandler extends TextPresenter<VideoClickHandler.Listener> {

    public interface Listener {
        void onItemClick(VideoItem item);
    }

    public VideoClickHandler(Listener listener, int kind) {
        super(listener, kind, false);
    }
}
