/*
 * History item stored in the keep table, with a category id added.
 */
package model;

import android.database.Cursor;

import app.home.model.HistoryItem;

public class KeepItem extends HistoryItem {

    public int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void save() {
        // Values go in column order, so categoryId must be the table's fifth column. A conflicting
        // row is replaced rather than duplicated.
        database().execSQL("INSERT OR REPLACE INTO keep VALUES (?, ?, ?, ?, ?)", new Object[]{key, vodId, vodName, vodPic, categoryId});
    }

    @Override
    public void delete() {
        database().execSQL("DELETE FROM keep WHERE key = ? AND vodId = ? AND categoryId = ?", new Object[]{key, vodId, categoryId});
    }

    @Override
    protected void read(Cursor cursor) {
        super.read(cursor);
        // Index 4 is the fifth column, matching the insert order.
        categoryId = cursor.getInt(4);
    }
}
