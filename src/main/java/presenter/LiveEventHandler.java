package presenter;

import android.widget.TextView;

import app.crash.listener.ActionClickListener;
import model.LiveChannel;

/**
 * Same TextView rows, but for live channels, with taps going through the direct action listener
 * with code 7.
 */
public final class LiveEventHandler extends LiveEvent {

    public LiveEventHandler(Object listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((LiveChannel) item).name);
        // Replaces the parent's binding, so the item must be a LiveChannel.
        holder.view.setOnClickListener(new ActionClickListener(this, item, 7));
    }
}
