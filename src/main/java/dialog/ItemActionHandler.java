/*
 * Shows a message dialog holding the stored text for the current type.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import storage.PreferenceStore;

public final class ItemActionHandler {

    public int type;
    private final Context context;

    public ItemActionHandler(Context context) {
        this.context = context;
    }

    public void show() {
        // Set type before calling show. With type 2 the key read is "setting_choice_2", and a
        // missing key shows an empty message.
        new AlertDialog.Builder(context).setMessage(PreferenceStore.prefs().getString("setting_choice_" + type, "")).show();
    }
}
