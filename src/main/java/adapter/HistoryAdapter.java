package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;

import java.util.List;

import app.crash.listener.DispatchClickListener;
import app.home.model.HistoryItem;

/** The history screen's videos; in edit mode a click deletes one. */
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
        notifyItemRangeChanged(0, getItemCount());
    }

    View.OnClickListener clickListener(HistoryItem item) {
        return new DispatchClickListener(this, item, 3);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(editMode ? listener.getString(R.string.history_delete_item, item.getVodName()) : item.getVodName());
        view.setOnClickListener(clickListener(item));
    }
}
