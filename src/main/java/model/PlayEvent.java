package model;

import entry.Entry;

/** An episode: its address (key) and name. */
public class PlayEvent extends Entry {

    public PlayEvent(String url, String name) {
        super(url, name);
    }
}
