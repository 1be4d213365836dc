/*
 * Handles the package-list response. Both outcomes first post ServerTasks.DONE. A non-null success
 * body opens a PackageDialog with the user's money value and the raw response, while a null body
 * or an error shows a toast instead.
 */
package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.App;
import com.ysc.phone.tv.ui.activity.UserActivity;

import dialog.PackageDialog;
import server.ServerTasks;
import util.ToastUtil;

public final class UserPackageCallback extends HttpCallback {

    public final UserActivity activity;

    public UserPackageCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String str) {
        App.post(ServerTasks.DONE);
        if (str != null) {
            UserActivity activity = this.activity;
            String money = activity.userInfo.getMoney();
            PackageDialog dialog = new PackageDialog(activity, money, str);
            // The dialog opens with the second row (index 1) selected.
            dialog.adapter.selectedPosition = 1;
            dialog.show();
        } else {
            ToastUtil.show("获取套餐列表为空");
        }
    }

    @Override
    public final void onError(String str) {
        // ServerTasks.DONE is posted, then the error text is shown after the failure message.
        App.post(ServerTasks.DONE);
        ToastUtil.show("获取套餐列表失败" + str);
    }
}
