/*
 * Shows short toasts through App.post and keeps at most one loading dialog in a static field.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ysc.phone.tv.App;

public final class ToastUtil {

    private static Dialog loading;

    public static void show(String text) {
        App.post(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }

    public static void showLoading(Activity activity) {
        // Any earlier dialog is closed first, so only one loading dialog exists at a time.
        hideLoading();
        loading = new Dialog(activity);
        loading.setContentView(new ProgressBar(activity));
        loading.show();
    }

    public static void hideLoading() {
        if (loading != null) loading.dismiss();
        // The field is cleared even when it was already null, so repeated calls do no harm.
        loading = null;
    }
}
