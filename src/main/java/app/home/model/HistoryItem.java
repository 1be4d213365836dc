package app.home.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.storage.VideoDatabase;

/**
 * A watched video (key = its site key), or a config entry of the home page: its key ("site===id",
 * "live===", "web===url"), id, name and picture.
 */
public class HistoryItem {

    private String key;
    private String vodId;
    private String vodName;
    private String vodPic;
    private String subtitle;
    private String blurbContent;

    public String getKey() {
        return key;
    }

    public void setParameter(String key) {
        this.key = key;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public void setTitle(String vodName) {
        this.vodName = vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void setCoverUrl(String vodPic) {
        this.vodPic = vodPic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBlurbContent() {
        return blurbContent;
    }

    public void setBlurbContent(String blurbContent) {
        this.blurbContent = blurbContent;
    }

    /** Stores the watched video as the newest history entry. */
    public void save() {
        VideoDatabase.get().execSQL("INSERT OR REPLACE INTO history VALUES (?, ?, ?, ?)", new Object[]{key, vodId, vodName, vodPic});
    }

    public void delete() {
        VideoDatabase.get().execSQL("DELETE FROM history WHERE key = ? AND vodId = ?", new Object[]{key, vodId});
    }

    /** The watched videos, the last watched first. */
    public static List<HistoryItem> list() {
        List<HistoryItem> items = new ArrayList<>();
        try (Cursor cursor = VideoDatabase.get().rawQuery("SELECT * FROM history ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                HistoryItem item = new HistoryItem();
                item.setParameter(cursor.getString(0));
                item.setVodId(cursor.getString(1));
                item.setTitle(cursor.getString(2));
                item.setCoverUrl(cursor.getString(3));
                items.add(item);
            }
        }
        return items;
    }
}
