/*
 * Runs a download prompt while listening to a download task. The positive button is kept as
 * installButton so that a failed download can enable it again, and a finished download closes the
 * dialog. The public downloading flag is only cleared here, on failure.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

import com.onenenkan.R;

import java.io.File;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;
import util.DownloadTask;

public final class DialogHolder implements DownloadTask.Listener {

    public static final class Binding {
        public Button installButton;
    }

    public final Binding binding = new Binding();
    public boolean downloading;
    private final AlertDialog dialog;

    public DialogHolder(Activity activity) {
        // Both buttons get null builder listeners and are wired by ConfirmHolder.show, so neither
        // closes the dialog by itself; close() is the way out.
        dialog = ConfirmHolder.show(new AlertDialog.Builder(activity).setTitle(R.string.setting_x5)
                .setPositiveButton(R.string.setting_download, null).setNegativeButton(android.R.string.cancel, null),
                new MixedActionClickListener(this, 16), new ActionClickListener(this, 18));
        // This must follow show, since the buttons exist only after the dialog is shown.
        binding.installButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    }

    public void close() {
        dialog.dismiss();
    }

    @Override
    public void onDownloaded(File file) {
        close();
    }

    @Override
    public void onDownloadFailed(String error) {
        // The interface's default failure handling still runs first; then the state is reset so
        // the user can start again.
        DownloadTask.Listener.super.onDownloadFailed(error);
        downloading = false;
        binding.installButton.setEnabled(true);
    }
}
