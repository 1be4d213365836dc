package vip;

import com.bumptech.glide.e_2;
import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.UserActivity;

import app.callback.UserPackageCallback;
import app.home.config.UrlBuilder;

public final class VipRefreshTask extends e_2 implements Runnable {

    public final UserPackageCallback callback;

    public VipRefreshTask(UserActivity activity, int code) {
        callback = new UserPackageCallback(activity);
    }

    @Override
    public void run() {
        get(UrlBuilder.build("api/user/groups"));
    }

    @Override
    public void i(String error) {
        callback.i(error);
    }

    @Override
    public void y(String body) {
        callback.y(AdmGroup.objectFromData(body).data.isEmpty() ? null : body);
    }
}
