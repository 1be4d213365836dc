/*
 * Handles a token-check response. A parsed AdmUser is saved to UserSession only when it is
 * non-null, its code is 1 and its data is present. refreshUser runs after every success, whether
 * or not anything was saved. Errors are only logged.
 */
package app.callback;

import android.util.Log;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.lvdou.bean.AdmUser;
import com.ysc.phone.tv.ui.activity.UserActivity;

import api.UserSession;

public final class UserTokenCallback extends HttpCallback {

    public final UserActivity activity;

    public UserTokenCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(String str) {
        Log.d("TAG", "token有效: " + str);
    }

    @Override
    public final void onSuccess(String str) {
        AdmUser objectFromData = AdmUser.objectFromData(str);
        // The negated check is true only when all three hold: the object is non-null, the code is
        // 1 and the data is non-null.
        if (!(objectFromData == null || objectFromData.getCode() != 1 || objectFromData.getData() == null)) {
            UserSession.save(objectFromData);
        }
        // refreshUser runs even when nothing was saved, so the screen reflects whatever session is
        // current.
        UserActivity.refreshUser(activity);
    }
}
