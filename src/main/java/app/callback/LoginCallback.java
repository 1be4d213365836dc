/*
 * Handles the login response. Errors are shown as a toast. On success the body is parsed as
 * AdmUser and saved to UserSession when its code is 1, and a toast is shown either way.
 */
package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.lvdou.bean.AdmUser;

import api.UserSession;
import util.ToastUtil;

public class LoginCallback extends HttpCallback {

    public LoginCallback() {
    }

    @Override
    public final void onError(String str) {
        ToastUtil.show(str);
    }

    @Override
    public final void onSuccess(String str) {
        AdmUser objectFromData = AdmUser.objectFromData(str);
        // If parsing returns null or the code is not 1, str keeps the raw response body, and that
        // raw text is what the toast shows.
        if (objectFromData != null && objectFromData.getCode() == 1) {
            UserSession.save(objectFromData);
            str = objectFromData.getMsg();
        }
        ToastUtil.show(str);
    }
}
