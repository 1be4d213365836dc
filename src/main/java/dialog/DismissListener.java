package dialog;

import android.content.DialogInterface;

/** The card dialog closed: a card may have been used, so the user is asked for anew. */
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
