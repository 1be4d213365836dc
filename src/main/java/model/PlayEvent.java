/*
 * Entry whose key holds the play url and whose name is the label.
 */
package model;

import entry.Entry;

public class PlayEvent extends Entry {

    public PlayEvent(String url, String name) {
        super(url, name);
    }
}
