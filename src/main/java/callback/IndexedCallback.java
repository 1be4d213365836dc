package callback;

import androidx.activity.result.ActivityResultCallback;

import dialog.ChoiceDialog;
import dialog.FileActionHolder;

/** Index 13: once storage is granted the choice dialog gives way to the local files. */
public final class IndexedCallback implements ActivityResultCallback<Boolean> {

    private final ChoiceDialog choiceDialog;

    public IndexedCallback(ChoiceDialog choiceDialog, int index) {
        this.choiceDialog = choiceDialog;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted) {
            choiceDialog.dialog.dismiss();
            new FileActionHolder(choiceDialog.activity);
        }
    }
}
