/*
 * A CategoryDialog text presenter, built with kind 1 and flag false, whose click handling changes
 * only for the category already in use.
 */
package adapter;

import android.view.View;

import app.config.AppConfig;
import app.crash.listener.DispatchClickListener;
import dialog.CategoryDialog;
import model.Category;
import presenter.TextPresenter;

public final class AdapterItemHolder extends TextPresenter<CategoryDialog> {

    public AdapterItemHolder(CategoryDialog listener) {
        super(listener, 1, false);
    }

    @Override
    public View.OnClickListener click(Object item) {
        // The id is compared with the one switchCategory saved; only that category's click goes to
        // a DispatchClickListener, and every other category uses the parent's click.
        return ((Category) item).id == AppConfig.getCategoryId() ? new DispatchClickListener(this, item, kind) : super.click(item);
    }
}
