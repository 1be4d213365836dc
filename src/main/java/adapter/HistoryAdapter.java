/*
 * Shows history items in a RecyclerView, with each row a plain Button that shows the item's name.
 * Each row's click comes from clickListener, which builds a DispatchClickListener with kind 3.
 * Subclasses can override that hook to send clicks elsewhere. Edit mode puts a cross before every
 * name.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.crash.listener.DispatchClickListener;
import app.home.model.HistoryItem;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity listener;
    public final List<? extends HistoryItem> items;
    public boolean editMode;

    public HistoryAdapter(Activity listener, List<? extends HistoryItem> items) {
        this.listener = listener;
        this.items = items;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Every row is rebound so that the cross appears or disappears at once, not only on rows
        // that scroll back into view.
        notifyDataSetChanged();
    }

    /**
     * Package-private hook that KeepAdapter overrides; it is called again on every bind.
     */
    View.OnClickListener clickListener(HistoryItem item) {
        return new DispatchClickListener(this, item, 3);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new Button(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText((editMode ? "✕ " : "") + item.getVodName());
        view.setOnClickListener(clickListener(item));
    }
}
