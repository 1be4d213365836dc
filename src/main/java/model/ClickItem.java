package model;

import app.config.AppConfig;
import app.home.model.VideoItem;
import entry.Entry;

/**
 * Entry for a video on a site. The key is the site key and the name reads "video - site", so video
 * A on site B gives "A - B".
 */
public class ClickItem extends Entry {

    public final VideoItem video;

    public ClickItem(AppConfig.Site site, VideoItem video) {
        super(site.key, video.name + " - " + site.name);
        this.video = video;
    }
}
