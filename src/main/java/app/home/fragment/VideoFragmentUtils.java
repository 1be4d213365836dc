package app.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.bumptech.glide.e_2;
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

public class VideoFragmentUtils extends Fragment {

    public final Map<String, String> filters = new HashMap<>();
    public String key;
    LinearLayout view;
    ArrayObjectAdapter cards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        refresh();
        return view;
    }

    public void refresh() {
        String url = UrlBuilder.build(AppConfig.Holder.INSTANCE.getSite(key).api) + "?";
        for (String name : filters.keySet()) url += name + "=" + filters.get(name) + "&";
        new e_2() {
            @Override
            public void y(String body) {
                try {
                    JSONObject reply = new JSONObject(body);
                    if (cards == null) {
                        JSONObject groups = reply.getJSONObject("filters");
                        for (Iterator<String> names = groups.keys(); names.hasNext(); ) {
                            TagSelectionHandler handler = new TagSelectionHandler(names.next());
                            ArrayObjectAdapter adapter = TextPresenter.attach(view, handler);
                            handler.listener = new ShareManager(VideoFragmentUtils.this, adapter, 8);
                            JSONArray values = groups.getJSONArray(handler.key);
                            for (int i = 0; i < values.length(); i++) adapter.add(new TagItem(values.getString(i)));
                        }
                        // as on the home page, a collect-only site's card opens the search
                        cards = TextPresenter.attach(view, AppConfig.Holder.INSTANCE.getSite(key).collectOnly
                                ? new CollectClickHandler(item -> CollectActivity.start(getActivity(), item.name, false))
                                : new VideoClickHandler(item -> VideoActivity.start(getActivity(), key, item.id, item.name, item.pic), 4));
                    }
                    List<VideoItem> items = VodActivity.state.getItems();
                    items.clear();
                    items.addAll(VideoItem.list(reply.getJSONArray("list")));
                    cards.setItems(items, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.get(url);
    }
}
