/*
 * Binds HistoryItems to inflated cards that show a title, a badge and a poster, and reports focus
 * changes and long presses to a HomeRowListener. Two flags sit on the presenter and are shared by
 * all its cards. showHistory decides the badge when a card is bound, and a long press on any card
 * flips deleteMode and tells the listener.
 */
package app.home.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.onenenkan.R;

import app.crash.listener.ActionClickListener;
import app.home.model.HistoryItem;
import app.util.PosterLoader;

/**
 * The home page's config cards: focus shows the description, a click opens the entry or, in
 * delete mode, removes it (kind 10); a long press switches delete mode.
 */
public final class HomeRowPresenter extends Presenter {

    public interface HomeRowListener {
        void showDescription(String description);

        void setHistoryVisible(boolean showHistory);
    }

    public final HomeRowListener listener;
    /**
     * It is read only at bind time, so a change shows up after the cards are rebound.
     */
    public boolean showHistory;
    /**
     * Starts as false, and each long press on any card flips it.
     */
    public boolean deleteMode;

    public HomeRowPresenter(HomeRowListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        HistoryItem historyItem = (HistoryItem) item;
        ((TextView) holder.view.findViewById(R.id.title)).setText(historyItem.getVodName());
        holder.view.findViewById(R.id.badge).setVisibility(showHistory ? View.VISIBLE : View.GONE);
        PosterLoader.load(historyItem.getVodName(), historyItem.getVodPic(), (ImageView) holder.view.findViewById(R.id.image));
        holder.view.setOnClickListener(new ActionClickListener(this, historyItem, 10));
        holder.view.setOnFocusChangeListener((v, hasFocus) -> {
            // Only gaining focus updates the description; losing focus leaves the last text in
            // place.
            if (hasFocus) listener.showDescription(historyItem.getBlurbContent());
        });
        holder.view.setOnLongClickListener(v -> {
            deleteMode = !deleteMode;
            listener.setHistoryVisible(deleteMode);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
