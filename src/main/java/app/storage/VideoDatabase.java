package app.storage;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ysc.phone.tv.App;

/** The app's database of watched videos (history) and kept videos (keep), newest row last. */
public final class VideoDatabase extends SQLiteOpenHelper {

    private static VideoDatabase instance;
    private final App app;

    private VideoDatabase(App app) {
        super(app, "videos.db", null, 1);
        this.app = app;
    }

    public static SQLiteDatabase get() {
        if (instance == null || instance.app != App.instance) instance = new VideoDatabase(App.instance);
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (key TEXT, vodId TEXT, vodName TEXT, vodPic TEXT, PRIMARY KEY (key, vodId))");
        db.execSQL("CREATE TABLE keep (categoryId INTEGER, key TEXT, vodId TEXT, vodName TEXT, vodPic TEXT, PRIMARY KEY (categoryId, key, vodId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
