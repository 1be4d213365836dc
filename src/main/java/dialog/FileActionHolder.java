/*
 * Shows the download directory's file names with a download button that reaches this holder
 * through code 16. Because the button's listener is replaced, the dialog stays open until dismiss
 * is called.
 */
package dialog;

import android.app.AlertDialog;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;

import app.ui.action.ActionClickListener;
import base.ActivityContext;

public final class FileActionHolder {

    public final ActivityContext activity;
    private final AlertDialog dialog;

    public FileActionHolder(ActivityContext activity) {
        this.activity = activity;
        dialog = ConfirmHolder.show(new AlertDialog.Builder(activity).setItems(HttpCallback.downloadDir().list(), null)
                .setPositiveButton(R.string.setting_download, null), new ActionClickListener(this, 16));
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
