/*
 * Deletes everything inside the app's cache folder, walking into each subfolder, and then shows a
 * toast saying the cache was cleared.
 */
package app.callback;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.io.File;

import util.ToastUtil;

public final class ClearCacheTask implements Runnable {

    private final SettingActivity activity;

    public ClearCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        delete(activity.getCacheDir());
        ToastUtil.show(activity.getString(R.string.setting_cache_cleared));
    }

    /**
     * Only the contents are removed and the folder passed in is kept.
     */
    static void delete(File folder) {
        for (File file : folder.listFiles()) {
            // A folder's children are deleted first because File.delete does not remove a folder
            // that is not empty.
            if (file.isDirectory()) delete(file);
            file.delete();
        }
    }
}
