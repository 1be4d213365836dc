/*
 * A video record kept in the local SQLite file videos.db, which holds a history table and a keep
 * table. save and delete act on history rows identified by site key and video id. list reads any
 * table newest first and fills items made by the caller's supplier through read. subtitle and
 * blurb content live only in memory and are never written.
 */
package app.home.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ysc.phone.tv.App;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class HistoryItem {

    private static App app;
    private static SQLiteDatabase database;

    public String key;
    public String vodId;
    public String vodName;
    public String vodPic;
    private String subtitle;
    private String blurbContent;

    public String getKey() {
        return key;
    }

    /**
     * A config card stores its parameter here as the key.
     */
    public void setParameter(String key) {
        this.key = key;
    }

    public String getVodId() {
        return vodId;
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

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getBlurbContent() {
        return blurbContent;
    }

    public void setBlurbContent(String blurbContent) {
        this.blurbContent = blurbContent;
    }

    protected static SQLiteDatabase database() {
        // The check compares references, so the first call, or any new App instance, opens the
        // file and creates the tables if they are missing.
        if (app != App.instance) {
            app = App.instance;
            database = app.openOrCreateDatabase("videos.db", 0, null);
            // The columns have no types; each key and vodId pair is unique, so saving the same
            // pair again replaces the row.
            database.execSQL("CREATE TABLE IF NOT EXISTS history (key, vodId, vodName, vodPic, PRIMARY KEY (key, vodId))");
            // A keep row is unique per key, vodId and categoryId, so one video can be kept once
            // under each category.
            database.execSQL("CREATE TABLE IF NOT EXISTS keep (key, vodId, vodName, vodPic, categoryId, PRIMARY KEY (key, vodId, categoryId))");
        }
        return database;
    }

    public void save() {
        // INSERT OR REPLACE deletes the old row and inserts a new one with a fresh rowid, so an
        // item saved again moves to the top of list.
        database().execSQL("INSERT OR REPLACE INTO history VALUES (?, ?, ?, ?)", new Object[]{key, vodId, vodName, vodPic});
    }

    public void delete() {
        database().execSQL("DELETE FROM history WHERE key = ? AND vodId = ?", new Object[]{key, vodId});
    }

    protected void read(Cursor cursor) {
        // Columns are read by index, so the first four columns must be key, vodId, vodName and
        // vodPic, as both tables define them.
        key = cursor.getString(0);
        vodId = cursor.getString(1);
        vodName = cursor.getString(2);
        vodPic = cursor.getString(3);
    }

    public static <T extends HistoryItem> List<T> list(String table, Supplier<T> create) {
        List<T> items = new ArrayList<>();
        // The table name is joined into the SQL text rather than bound, so it has to be a real
        // table name. Ordering by rowid descending puts the newest inserts first, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = database().rawQuery("SELECT * FROM " + table + " ORDER BY rowid DESC", null)) {
            while (cursor.moveToNext()) {
                T item = create.get();
                item.read(cursor);
                items.add(item);
            }
        }
        return items;
    }
}
