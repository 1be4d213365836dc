/*
 * Presenter that shows each item as a Button labelled with its name and tags its click with kind.
 * dispatch picks which shared listener class receives the click. The static helpers add either a
 * horizontal row backed by a presenter, or a plain button, to a layout.
 */
package presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;

import app.crash.listener.ActionClickListener;
import app.crash.listener.DispatchClickListener;
import app.home.model.VideoItem;

public class TextPresenter<L> extends Presenter {

    public L listener;
    public final int kind;
    final boolean dispatch;

    public TextPresenter(L listener, int kind, boolean dispatch) {
        this.listener = listener;
        this.kind = kind;
        this.dispatch = dispatch;
    }

    /**
     * Each call adds a new row to parent and returns its empty adapter; adding items to that
     * adapter fills the row.
     */
    public static ArrayObjectAdapter attach(ViewGroup parent, Presenter presenter) {
        HorizontalGridView row = new HorizontalGridView(parent.getContext());
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);
        row.setAdapter(new ItemBridgeAdapter(adapter));
        parent.addView(row);
        return adapter;
    }

    public static void button(ViewGroup parent, int text, View.OnClickListener listener) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    public View.OnClickListener click(Object item) {
        // true gives DispatchClickListener and false gives ActionClickListener, each built with
        // this presenter, the item and kind.
        return dispatch ? new DispatchClickListener(this, item, kind) : new ActionClickListener(this, item, kind);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(new Button(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((Button) holder.view).setText(item instanceof VideoItem ? ((VideoItem) item).name : item.toString());
        // VideoItem shows its name and other items show toString, so Entry subclasses show their
        // name.
        holder.view.setOnClickListener(click(item));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
