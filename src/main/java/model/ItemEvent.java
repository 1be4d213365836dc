/*
 * Entry with a null key that carries only a display name.
 */
package model;

import entry.Entry;

public class ItemEvent extends Entry {

    public ItemEvent(String name) {
        super(null, name);
    }
}
