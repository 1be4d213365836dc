package callback;

import androidx.activity.result.ActivityResultCallback;

import dialog.ChoiceDialog;
import dialog.FileActionHolder;

/** Index 13: once storage is granted the choice dialog gives way to the local files. */
public final class IndexedCallback implements ActivityResultCallback<Boolean> {

    public final Object target;
    public final int index;

    public IndexedCallback(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        ChoiceDialog choiceDialog = (ChoiceDialog) target;
        if (granted) {
            choiceDialog.dialog.dismiss();
            new FileActionHolder(choiceDialog.activity);
        }
    }
}
