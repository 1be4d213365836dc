/*
 * Removes every entry from the shared preferences and then shows the reset notice.
 */
package app.callback;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import storage.PreferenceStore;
import util.ToastUtil;

public final class DataResetTask implements Runnable {

    private final SettingActivity activity;

    public DataResetTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // commit writes synchronously, so the data is cleared before the toast appears.
        PreferenceStore.prefs().edit().clear().commit();
        ToastUtil.show(activity.getString(R.string.setting_data_reset));
    }
}
