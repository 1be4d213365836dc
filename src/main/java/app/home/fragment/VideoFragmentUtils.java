/*
 * Loads a site's video list with the chosen filters and fills a view with rows of filter tags and
 * video cards. refresh turns filters into a query and calls load, which sends a GET to the site's
 * api address and passes the parsed reply on. Only on the first reply, each key of the reply's
 * "filters" object becomes a row of tags, and then one card row is attached to the view. Every
 * reply then replaces the list shared with VodActivity and shows it in the card row.
 */
package app.home.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.CollectActivity;
import com.ysc.phone.tv.ui.activity.VideoActivity;
import com.ysc.phone.tv.ui.activity.VodActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.home.config.UrlBuilder;
import app.home.model.VideoItem;
import card.CollectClickHandler;
import card.VideoClickHandler;
import model.TagItem;
import presenter.TagSelectionHandler;
import presenter.TextPresenter;
import share.ShareManager;

public class VideoFragmentUtils {

    /**
     * Receives a parsed reply and may throw JSONException, which load catches and prints instead
     * of passing on.
     */
    public interface Reply {
        void on(JSONObject reply) throws JSONException;
    }

    /**
     * Maps each filter name to its chosen value; refresh sends every pair.
     */
    public final Map<String, String> filters = new HashMap<>();
    final ViewGroup view;
    final String key;
    /**
     * Stays null until the first reply builds the rows, so it marks whether that setup has been
     * done.
     */
    ArrayObjectAdapter cards;

    public VideoFragmentUtils(ViewGroup view, String key) {
        this.view = view;
        this.key = key;
    }

    /**
     * Only onSuccess is overridden here, so on a failure, or on a reply that is not valid JSON,
     * reply is never called.
     */
    public static void load(String key, String query, Reply reply) {
        new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                try {
                    reply.on(new JSONObject(body));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.get(UrlBuilder.build(AppConfig.Holder.INSTANCE.getSite(key).api) + "?" + query);
    }

    public void refresh() {
        String query = "";
        // For example, area=US and year=2020 give "area=US&year=2020&", in the map's order and
        // with the trailing & kept. An empty map gives an empty query, so the address ends in "?".
        for (String name : filters.keySet()) query += Uri.encode(name) + "=" + Uri.encode(filters.get(name)) + "&";
        load(key, query, reply -> {
            if (cards == null) {
                JSONObject groups = reply.getJSONObject("filters");
                for (Iterator<String> names = groups.keys(); names.hasNext(); ) {
                    TagSelectionHandler handler = new TagSelectionHandler(names.next());
                    ArrayObjectAdapter adapter = TextPresenter.attach(view, handler);
                    // Each tag row's handler gets a ShareManager with kind 8, tied to this helper
                    // and to that row's adapter.
                    handler.listener = new ShareManager(this, adapter, 8);
                    JSONArray values = groups.getJSONArray(handler.key);
                    for (int i = 0; i < values.length(); i++) adapter.add(new TagItem(values.getString(i)));
                }
                Activity activity = (Activity) view.getContext();
                // On a collect-only site a card opens the collect page by the item's name; on
                // other sites it opens the video page by the site key and item id, with kind 4.
                cards = TextPresenter.attach(view, AppConfig.Holder.INSTANCE.getSite(key).collectOnly
                        ? new CollectClickHandler(item -> CollectActivity.start(activity, item.name, false))
                        : new VideoClickHandler(item -> VideoActivity.start(activity, key, item.id, item.name, item.pic), 4));
            }
            // The shared list is cleared and refilled in place, so any code holding it sees the
            // new items.
            List<VideoItem> items = VodActivity.state.getItems();
            items.clear();
            items.addAll(VideoItem.list(reply.getJSONArray("list")));
            cards.setItems(items, null);
        });
    }
}
