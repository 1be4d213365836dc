package permission;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.onenenkan.R;

import util.ToastUtil;

/** Code 8: tells the answer to the storage row's request. */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {

    public final Activity activity;
    public final int code;

    public PermissionCallback(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        ToastUtil.show(activity.getString(granted ? R.string.setting_granted : R.string.setting_denied));
    }
}
