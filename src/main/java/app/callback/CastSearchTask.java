/*
 * Ends a cast search started from the settings screen: both outcomes run ServerTasks.DONE and show
 * a toast.
 */
package app.callback;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import server.ServerTasks;
import util.ToastUtil;

public final class CastSearchTask extends HttpCallback {

    private final SettingActivity activity;

    public CastSearchTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String text) {
        ServerTasks.DONE.run();
        ToastUtil.show(text);
    }

    @Override
    public void onSuccess(String body) {
        // Success goes through onError's path so DONE still runs, and it shows the found-message
        // string formatted with the reply body.
        onError(activity.getString(R.string.setting_cast_found, body));
    }
}
