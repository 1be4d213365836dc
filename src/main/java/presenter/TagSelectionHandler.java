package presenter;

import android.widget.Button;

import com.onenenkan.R;

import model.TagItem;

/**
 * Tag presenter with no listener and kind 8 that paints selected tags in the focus colour and the
 * others in the normal text colour.
 */
public final class TagSelectionHandler extends TextPresenter<TagSelectionHandler.Listener> {

    public interface Listener {
    }

    public final String key;

    public TagSelectionHandler(String key) {
        super(null, 8, false);
        this.key = key;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        // Super sets the text and click handler first, then the colour is applied to the same
        // Button. Binding again after changing selected updates the colour.
        super.onBindViewHolder(holder, item);
        ((Button) holder.view).setTextColor(holder.view.getContext().getColor(((TagItem) item).selected ? R.color.home_focus : R.color.home_text));
    }
}
