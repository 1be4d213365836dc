package dialog;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;

public final class ConfirmHolder {

    public interface Listener {
        void onConfirm();
    }

    public final Listener listener;
    public final AlertDialog dialog;

    public ConfirmHolder(Context context, String message, Listener listener) {
        this.listener = listener;
        dialog = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MixedActionClickListener(this, 13));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener(this, 14));
    }
}
