/*
 * A TextPresenter for EventDialog, built with kind 4 and flag true.
 */
package adapter;

import dialog.EventDialog;
import presenter.TextPresenter;

public final class ListPresenter extends TextPresenter<EventDialog> {

    public ListPresenter(EventDialog listener) {
        super(listener, 4, true);
    }
}
