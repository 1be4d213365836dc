package vip;

import com.bumptech.glide.e_2;
import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.UserActivity;

import app.callback.UserPackageCallback;
import app.home.config.UrlBuilder;

/** A job picked by code: 19 hands the package list to UserPackageCallback, null when empty. */
public final class VipRefreshTask implements Runnable {

    public final UserActivity activity;
    public final int code;

    public VipRefreshTask(UserActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 19:
                UserPackageCallback callback = new UserPackageCallback(activity);
                new e_2() {
                    @Override
                    public void i(String error) {
                        callback.i(error);
                    }

                    @Override
                    public void y(String body) {
                        AdmGroup groups = AdmGroup.objectFromData(body);
                        callback.y(groups == null || groups.data.isEmpty() ? null : body);
                    }
                }.get(UrlBuilder.build("api/user/groups"));
                break;
        }
    }
}
