package dialog;

import android.app.AlertDialog;
import android.content.Context;

import storage.PreferenceStore;

/** Shows the entry of list type in use. */
public final class ItemActionHandler {

    public int type;
    private final Context context;

    public ItemActionHandler(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context).setMessage(PreferenceStore.prefs().getString("setting_choice_" + type, "")).show();
    }
}
