/*
 * A TextPresenter for EntryDialog, built with kind 2 and flag true.
 */
package adapter;

import dialog.EntryDialog;
import presenter.TextPresenter;

public final class DialogPresenter extends TextPresenter<EntryDialog> {

    public DialogPresenter(EntryDialog listener) {
        super(listener, 2, true);
    }
}
