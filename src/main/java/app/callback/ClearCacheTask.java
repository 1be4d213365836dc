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
        for (File file : activity.getCacheDir().listFiles()) file.delete();
        ToastUtil.show(activity.getString(R.string.setting_cache_cleared));
    }
}
