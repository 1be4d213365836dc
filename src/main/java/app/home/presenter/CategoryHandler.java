/*
 * Leanback presenter that draws each CategoryItem as a focusable, padded text card. It gives the
 * card the item's generated id and focus neighbours, and sends clicks to an ActionClickListener
 * with kind 9 and this presenter. The listener field holds whatever object the creator passes in.
 */
package app.home.presenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.onenenkan.R;

import app.crash.listener.ActionClickListener;
import app.home.model.CategoryItem;
import app.home.model.VideoItem;

public final class CategoryHandler extends Presenter {

    public interface VideoLongClickListener {
        boolean onVideoLongClick(VideoItem videoItem);
    }

    public final Object listener;

    public CategoryHandler(Object listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setFocusable(true);
        // These values are pixels, not density-independent units.
        view.setPadding(24, 12, 24, 12);
        view.setBackgroundResource(R.drawable.home_card);
        view.setTextColor(parent.getContext().getColor(R.color.home_text));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        CategoryItem categoryItem = (CategoryItem) item;
        TextView view = (TextView) holder.view;
        view.setText(categoryItem.resId);
        // Using the item's generated view id lets other items' nextFocus ids point at this card.
        view.setId(categoryItem.viewId);
        view.setNextFocusLeftId(categoryItem.nextFocusLeft);
        // NO_ID leaves the default focus search in place in that direction.
        view.setNextFocusRightId(categoryItem.nextFocusRight);
        view.setOnClickListener(new ActionClickListener(this, categoryItem, 9));
    }

    /**
     * There is nothing to release, because every bind sets new listeners.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
