/*
 * Runnable that fetches the user groups endpoint and passes the result to a UserPackageCallback
 * built for the given activity.
 */
package vip;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.lvdou.bean.AdmGroup;
import com.ysc.phone.tv.ui.activity.UserActivity;

import app.callback.UserPackageCallback;
import app.home.config.UrlBuilder;

public final class VipRefreshTask extends HttpCallback implements Runnable {

    public final UserPackageCallback callback;

    public VipRefreshTask(UserActivity activity, int code) {
        callback = new UserPackageCallback(activity);
    }

    @Override
    public void run() {
        get(UrlBuilder.build("api/user/groups"));
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess(String body) {
        // An empty parsed data list is passed on as a null body, so the callback sees no packages
        // instead of an empty payload.
        callback.onSuccess(AdmGroup.objectFromData(body).data.isEmpty() ? null : body);
    }
}
