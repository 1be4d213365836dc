/*
 * Shows a yes/no message dialog and keeps the caller's confirm callback where the shared click
 * listeners can reach it. Its static show helper is also used by other dialogs to put custom click
 * handlers on a built dialog's buttons.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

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
        // Both buttons get null listeners on the builder only so that they exist; show then
        // replaces their handlers.
        dialog = show(new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null),
                new MixedActionClickListener(this, 13), new ActionClickListener(this, 14));
    }

    /** Shows the dialog; the listeners answer its positive, negative, neutral buttons in turn. */
    static AlertDialog show(AlertDialog.Builder builder, View.OnClickListener... listeners) {
        // Buttons are created only when the dialog is shown, so getButton must come after
        // builder.show(). Replacing a button's click listener also drops the dialog's automatic
        // dismiss on that click.
        AlertDialog dialog = builder.show();
        // BUTTON_POSITIVE is -1, so i = 0, 1, 2 give -1, -2, -3: positive, negative, neutral. Each
        // index used needs that button set on the builder, because getButton returns null for an
        // absent one.
        for (int i = 0; i < listeners.length; i++) dialog.getButton(AlertDialog.BUTTON_POSITIVE - i).setOnClickListener(listeners[i]);
        return dialog;
    }
}
