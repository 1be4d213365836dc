/*
 * When a package dialog is dismissed, asks that dialog's activity to check its token again.
 */
package dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final PackageDialog dialog;

    public DismissListener(PackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        dialog.activity.checkToken();
    }
}
