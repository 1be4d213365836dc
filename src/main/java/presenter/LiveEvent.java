package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.crash.listener.DispatchClickListener;
import model.LiveItem;

/**
 * Presenter for live items. Each row is a focusable TextView showing the item name, and taps go to
 * the dispatch listener with code 6.
 */
public class LiveEvent extends Presenter {

    public final Object listener;

    public LiveEvent(Object listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // Made focusable so the row can be selected with keys.
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((LiveItem) item).name);
        // Set on every bind because holders are reused for other items. The item must be a
        // LiveItem or the cast above throws.
        holder.view.setOnClickListener(new DispatchClickListener(this, item, 6));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
