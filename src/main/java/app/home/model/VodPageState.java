/*
 * Holds one video list that callers clear and refill in place without replacing it.
 */
package app.home.model;

import java.util.ArrayList;
import java.util.List;

public class VodPageState {

    private final List<VideoItem> items = new ArrayList<>();

    public List<VideoItem> getItems() {
        return items;
    }
}
