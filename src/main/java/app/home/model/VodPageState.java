package app.home.model;

import java.util.ArrayList;
import java.util.List;

/** The videos a vod page has loaded so far. */
public class VodPageState {

    private final List<VideoItem> items = new ArrayList<>();

    public List<VideoItem> getItems() {
        return items;
    }
}
