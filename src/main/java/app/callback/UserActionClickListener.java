/*
 * Click listener for user-screen entries, picked by type. Type 0 opens login when no session
 * exists and shows a toast otherwise. Type 1 opens history, and type 2 opens the payment tutorial
 * page in WebActivity. Any other value opens a PositionDialog preselected at the marquee's current
 * position.
 */
package app.callback;

import android.view.View;

import com.ysc.phone.tv.ui.activity.HistoryActivity;
import com.ysc.phone.tv.ui.activity.UserActivity;
import com.ysc.phone.tv.ui.activity.WebActivity;

import java.util.Objects;

import app.home.config.UrlBuilder;
import api.UserSession;
import dialog.PositionDialog;
import util.ToastUtil;

public final class UserActionClickListener implements View.OnClickListener {

    public final int type;
    public final UserActivity activity;

    public UserActionClickListener(UserActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                UserActivity activity = this.activity;
                Objects.requireNonNull(activity);
                // Only the logged-out case opens the login flow; a logged-in user just gets a
                // toast pointing to the long press.
                if (!UserSession.isLoggedIn()) {
                    activity.showLogin();
                } else {
                    ToastUtil.show("您已登录,长按可退出登录");
                }
                break;
            case 1:
                UserActivity activity2 = this.activity;
                Objects.requireNonNull(activity2);
                HistoryActivity.start(activity2);
                break;
            case 2:
                UserActivity activity3 = this.activity;
                Objects.requireNonNull(activity3);
                // UrlBuilder.build turns the relative page path into the address that WebActivity
                // loads.
                WebActivity.start(activity3, UrlBuilder.build("uploads/tvbox/web/paytutorial.html"));
                break;
            default:
                UserActivity activity4 = this.activity;
                // The marquee's position is read before the dialog is built and becomes the
                // adapter's selected row, so the list opens on the current item.
                int index = activity4.binding.marquee.getPosition();
                PositionDialog dialog=new PositionDialog(activity4);
                dialog.adapter.selectedPosition=index;
                dialog.show();
                break;
        }
    }

}
