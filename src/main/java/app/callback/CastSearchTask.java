package app.callback;

import com.bumptech.glide.e_2;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import server.ServerTasks;
import util.ToastUtil;

public final class CastSearchTask extends e_2 {

    private final SettingActivity activity;

    public CastSearchTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(String text) {
        ServerTasks.DONE.run();
        ToastUtil.show(text);
    }

    @Override
    public void y(String body) {
        i(activity.getString(R.string.setting_cast_found, body));
    }
}
