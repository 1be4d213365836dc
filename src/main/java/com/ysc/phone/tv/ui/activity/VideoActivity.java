/*
 * Shows one video's detail page: a sources button, then lists of source titles, episodes and
 * related videos in a vertical layout. Opened with a "url" extra, it only plays that URL;
 * otherwise it adds a keep button and loads the video by id through the key's source. The load
 * splits play_from and play_url on "$$$" into parallel title and URL lists, and fills episodes
 * from the first source, playing its first one while autoSelect is true. It then loads related
 * videos by the vod's t value, and playing or keeping saves a record for the current video.
 */
package com.ysc.phone.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.onenenkan.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import actions.PlayerListener;
import app.config.AppConfig;
import app.home.config.UrlBuilder;
import app.home.fragment.VideoFragmentUtils;
import app.home.model.HistoryItem;
import app.home.model.VideoItem;
import base.ActivityContext;
import card.KeepClickHandler;
import model.ItemEvent;
import model.KeepItem;
import model.PlayEvent;
import player.PlayerManager;
import presenter.SubtitleOptionsHolder;
import presenter.TextPresenter;
import presenter.VideoPlayerEvent;
import presenter.VideoTitleHandler;

public class VideoActivity extends ActivityContext {

    /**
     * When true, the source selection made after loading also plays that source's first episode;
     * onEventSelected always passes false instead.
     */
    public boolean autoSelect = true;
    String key;
    VideoItem video;
    /**
     * Parallel to urls: titles.get(i) names the source whose episode string is urls[i]. It starts
     * as an empty list, not null.
     */
    public List<String> titles = Arrays.asList();
    String[] urls;
    ArrayObjectAdapter titleAdapter, episodeAdapter, relatedAdapter;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("key", key).putExtra("id", id).putExtra("name", name).putExtra("pic", pic));
    }

    public static void start(Activity activity, String url, boolean autoSelect) {
        activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        // The related-list handler is built first because the title and episode handlers reuse its
        // listener, so all three share one PlayerListener for this activity.
        SubtitleOptionsHolder related = new SubtitleOptionsHolder(new PlayerListener(this));
        TextPresenter.button(view, R.string.video_sources, new app.ui.action.ActionClickListener(related, 1));
        titleAdapter = TextPresenter.attach(view, new VideoTitleHandler(related.listener));
        episodeAdapter = TextPresenter.attach(view, new VideoPlayerEvent(related.listener));
        relatedAdapter = TextPresenter.attach(view, related);
        setContentView(view);
        if (intent.hasExtra("url")) {
            PlayerManager.play(intent.getStringExtra("url"));
        } else {
            // The lambda reads video at click time, so it keeps whichever item the latest
            // onVideoClick set.
            TextPresenter.button(view, R.string.home_keep, v -> new KeepClickHandler(this::keep).click(video).onClick(v));
            onVideoClick(new VideoItem(intent.getStringExtra("id"), intent.getStringExtra("name"), intent.getStringExtra("pic")));
        }
    }

    public void onVideoClick(VideoItem item) {
        video = item;
        VideoFragmentUtils.load(key, "id=" + item.id, reply -> {
            // Only the first entry of the reply's list is used; an empty list has no index 0.
            JSONObject vod = reply.getJSONArray("list").getJSONObject(0);
            // Sources are separated by "$$$", escaped because $ is a regex anchor. For example,
            // "a$$$b" yields titles ["a","b"], and play_url is split the same way so its pieces
            // line up by index.
            titles = Arrays.asList(vod.getString("play_from").split("\\$\\$\\$"));
            urls = vod.getString("play_url").split("\\$\\$\\$");
            titleAdapter.setItems(titles, null);
            // Passing titles.get(0) makes selectTitle look up index 0 in urls, so the first
            // source's episodes fill the list.
            selectTitle(titles.get(0), autoSelect);
            // The related request is nested inside the first reply because it needs that vod's t
            // value; Uri.encode keeps the value intact as a query parameter.
            VideoFragmentUtils.load(key, "t=" + Uri.encode(vod.getString("t")), related -> relatedAdapter.setItems(VideoItem.list(related.getJSONArray("list")), null));
        });
    }

    /**
     * Finds the URL string by titles.indexOf, so title must be one of titles; with duplicate
     * titles, the first match wins.
     */
    public void selectTitle(String title, boolean play) {
        List<PlayEvent> episodes = new ArrayList<>();
        // Episodes are "#"-separated, and each one is name and URL joined by "$". For example,
        // "EP1$u1#EP2$u2" builds PlayEvent("u1","EP1") then PlayEvent("u2","EP2"), URL part first.
        for (String episode : urls[titles.indexOf(title)].split("#")) {
            String[] part = episode.split("\\$");
            episodes.add(new PlayEvent(part[1], part[0]));
        }
        episodeAdapter.setItems(episodes, null);
        // With play set, the first parsed episode is started right away.
        if (play) onPlayClick(episodes.get(0));
    }

    public void onPlayClick(PlayEvent event) {
        // event.key goes through UrlBuilder before playing, and then a HistoryItem for the current
        // video is saved.
        PlayerManager.play(UrlBuilder.build(event.key));
        save(new HistoryItem(), video);
    }

    /**
     * Choosing another source refills the episodes without starting playback.
     */
    public void onEventSelected(ItemEvent event) {
        selectTitle(event.name, false);
    }

    /**
     * A KeepItem is passed where save expects a HistoryItem, so it gets the same key and video
     * fields plus the current category id.
     */
    public void keep(VideoItem item) {
        KeepItem keep = new KeepItem();
        keep.categoryId = AppConfig.getCategoryId();
        save(keep, item);
    }

    /**
     * Copies the source key and the item's id, name and picture onto the record, then saves it.
     * key comes from the starting intent, so every record from this screen shares it.
     */
    void save(HistoryItem history, VideoItem item) {
        history.key = key;
        history.vodId = item.id;
        history.vodName = item.name;
        history.vodPic = item.pic;
        history.save();
    }
}
