/*
 * Wraps a TitleListener in a TextPresenter, passing it 11 and false.
 */
package presenter;

import actions.TitleListener;

public final class VideoTitleHandler extends TextPresenter<TitleListener> {

    public VideoTitleHandler(TitleListener listener) {
        super(listener, 11, false);
    }
}
