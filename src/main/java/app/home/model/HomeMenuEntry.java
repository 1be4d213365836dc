/*
 * A menu entry made of an id and a label resource, with a shared static list of entries and a
 * fixed default key string.
 */
package app.home.model;

import java.util.List;

public class HomeMenuEntry {

    public static List<HomeMenuEntry> entries;

    public final int id;
    public final int resId;

    public HomeMenuEntry(int id, int resId) {
        this.id = id;
        this.resId = resId;
    }

    public static String getDefaultKeys() {
        return "0,1,2,3,4,5,6";
    }
}
