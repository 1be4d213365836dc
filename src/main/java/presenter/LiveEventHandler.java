package presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.crash.listener.ActionClickListener;
import model.LiveChannel;

/** The live screen's channel cards: a click shows the channel's streams (kind 7). */
public final class LiveEventHandler extends Presenter {

    public final Object listener;

    public LiveEventHandler(Object listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        ((TextView) holder.view).setText(((LiveChannel) item).name);
        holder.view.setOnClickListener(new ActionClickListener(this, item, 7));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
