package adapter;

import dialog.CategoryDialog;
import presenter.TextPresenter;

public final class AdapterItemHolder extends TextPresenter<CategoryDialog> {

    public AdapterItemHolder(CategoryDialog listener) {
        super(listener, 1, false);
    }
}
