/*
 * Entry that uses the value as both key and label, with a selected flag that the tag presenter
 * reads when colouring.
 */
package model;

import entry.Entry;

public class TagItem extends Entry {

    public boolean selected;

    public TagItem(String value) {
        super(value, value);
    }

    public String getValue() {
        return key;
    }
}
