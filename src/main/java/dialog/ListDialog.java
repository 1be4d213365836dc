/*
 * Base for dialogs over an activity that show items in a horizontal row inside a vertical
 * LinearLayout. Subclasses choose the presenter and the items.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.leanback.widget.Presenter;

import java.util.List;

import presenter.TextPresenter;

public class ListDialog<C extends Activity> {

    public static final class Binding {
        public LinearLayout list;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();
    public final C callback;

    public ListDialog(C callback) {
        this.callback = callback;
        dialog = new Dialog(callback);
        // The layout is kept in binding so that show can add rows to it.
        dialog.setContentView(binding.list = new LinearLayout(callback));
    }

    public void show(Presenter presenter, List<?> items) {
        // Each call adds a new row below any earlier ones instead of replacing it. Items go in at
        // index 0 of the fresh, empty adapter.
        TextPresenter.attach(binding.list, presenter).addAll(0, items);
        dialog.show();
    }
}
