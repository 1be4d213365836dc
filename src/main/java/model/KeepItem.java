package model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.storage.VideoDatabase;

/** A video kept from its page: the source config, site key, id, name and picture. */
public class KeepItem {

    public int categoryId;
    public String key;
    public String vodId;
    public String vodName;
    public String vodPic;

    public int getCategoryId() {
        return categoryId;
    }

    public String getKey() {
        return key;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVodName() {
        return vodName;
    }

    public String getVodPic() {
        return vodPic;
    }

    public void save() {
        VideoDatabase.get().execSQL("INSERT OR REPLACE INTO keep VALUES (?, ?, ?, ?, ?)", new Object[]{categoryId, key, vodId, vodName, vodPic});
    }

    public void delete() {
        VideoDatabase.get().execSQL("DELETE FROM keep WHERE categoryId = ? AND key = ? AND vodId = ?", new Object[]{categoryId, key, vodId});
    }

    /** The kept videos, the last kept first. */
    public static List<KeepItem> list() {
        List<KeepItem> items = new ArrayList<>();
        try (Cursor cursor = VideoDatabase.get().rawQuery("SELECT * FROM keep ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                KeepItem item = new KeepItem();
                item.categoryId = cursor.getInt(0);
                item.key = cursor.getString(1);
                item.vodId = cursor.getString(2);
                item.vodName = cursor.getString(3);
                item.vodPic = cursor.getString(4);
                items.add(item);
            }
        }
        return items;
    }
}
