/*
 * Receives a permission request result and toasts the storage message with the granted flag filled
 * in.
 */
package permission;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.onenenkan.R;

import util.ToastUtil;

public final class PermissionCallback implements ActivityResultCallback<Boolean> {

    private final Activity activity;

    public PermissionCallback(Activity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // The flag is formatted into the string resource's placeholder.
        ToastUtil.show(activity.getString(R.string.setting_storage, granted));
    }
}
