/*
 * Handles a boolean activity result for a choice dialog. When the result is granted, it dismisses
 * the dialog and creates a FileActionHolder on the dialog's activity.
 */
package callback;

import androidx.activity.result.ActivityResultCallback;

import dialog.ChoiceDialog;
import dialog.FileActionHolder;

public final class IndexedCallback implements ActivityResultCallback<Boolean> {

    private final ChoiceDialog choiceDialog;

    public IndexedCallback(ChoiceDialog choiceDialog, int index) {
        this.choiceDialog = choiceDialog;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A false result does nothing; the Boolean is unboxed here.
        if (granted) {
            choiceDialog.dialog.dismiss();
            new FileActionHolder(choiceDialog.activity);
        }
    }
}
