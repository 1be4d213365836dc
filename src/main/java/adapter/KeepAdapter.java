package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.KeepActivity;

import java.util.List;

import app.crash.listener.ActionClickListener;
import model.KeepItem;

/** The kept videos of the keep screen; in edit mode a click deletes the video. */
public final class KeepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final KeepActivity listener;
    public final List<KeepItem> items;
    public boolean editMode;

    public KeepAdapter(KeepActivity listener, List<KeepItem> items) {
        this.listener = listener;
        this.items = items;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemRangeChanged(0, getItemCount());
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
        KeepItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(editMode ? listener.getString(R.string.history_delete_item, item.getVodName()) : item.getVodName());
        view.setOnClickListener(new ActionClickListener(this, item, 2));
    }
}
