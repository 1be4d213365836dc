/*
 * Click listener for VIP entries, picked by type. Type 0 checks the login state and the stored end
 * time before starting a VIP refresh, type 1 opens SettingNavActivity, and any other value opens
 * the payment problem page.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.SettingNavActivity;
import com.ysc.phone.tv.ui.activity.UserActivity;
import com.ysc.phone.tv.ui.activity.WebActivity;

import java.util.Objects;

import app.home.config.UrlBuilder;
import api.UserSession;
import util.ToastUtil;
import vip.VipRefreshTask;

public final class UserVipClickListener implements View.OnClickListener {

    public final int type;
    public final UserActivity activity;

    public UserVipClickListener(UserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                UserActivity activity1 = this.activity;
                Objects.requireNonNull(activity1);
                if (UserSession.isLoggedIn()) {
                    // An end time of exactly 88888888 shows a toast and returns before any loading
                    // indicator or request.
                    if(activity1.userInfo.getVipendtime()==88888888L){
                        ToastUtil.show("您已是永久会员");
                        return;
                    }
                    // The loading indicator is shown before VipRefreshTask is handed to
                    // App.execute together with the activity and 19.
                    ToastUtil.showLoading(activity1);
                    App.execute(new VipRefreshTask(activity1,19));
                } else {
                    // A logged-out user gets a toast first and then the login prompt; no refresh
                    // is started.
                    ToastUtil.show("请先登录");
                    activity1.showLogin();
                }
                break;
            case 1:
                UserActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                activity2.startActivity(new Intent(activity2, SettingNavActivity.class));
                break;
            default:
                UserActivity activity3 = this.activity;  //开通问题
                Objects.requireNonNull(activity3);
                WebActivity.start(activity3, UrlBuilder.build("uploads/tvbox/web/payproblem.html"));
                break;
        }
    }

}
