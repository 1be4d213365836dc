/*
 * Leanback presenter for video cards. It inflates the card layout, then fills in the title and
 * poster from a VideoItem. Clicks and long clicks go to the listener given at construction.
 */
package app.home.presenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.onenenkan.R;

import app.home.config.UrlBuilder;
import app.home.model.VideoItem;
import app.util.PosterLoader;

public final class VideoCardHost extends Presenter {

    public interface VideoClickListener {
        void onVideoClick(VideoItem videoItem);
    }

    public final VideoClickListener listener;

    public VideoCardHost(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates with attachToRoot false so that the row adds the card view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Object item) {
        VideoItem videoItem = (VideoItem) item;
        ((TextView) holder.view.findViewById(R.id.title)).setText(videoItem.getName());
        PosterLoader.load(videoItem.getName(), UrlBuilder.build(videoItem.getPic()), (ImageView) holder.view.findViewById(R.id.image));
        // Both listeners are set again on every bind, so a recycled card always reports the item
        // it shows now.
        holder.view.setOnClickListener(v -> listener.onVideoClick(videoItem));
        // The long click casts the same listener, so the listener passed in must also implement
        // CategoryHandler.VideoLongClickListener.
        holder.view.setOnLongClickListener(v -> ((CategoryHandler.VideoLongClickListener) listener).onVideoLongClick(videoItem));
    }

    @Override
    public void onUnbindViewHolder(ViewHolder holder) {
    }
}
