/*
 * Shows a pick-one list for a settings row type, built from the line of SettingActivity.lists at
 * that index split on "|". Picking an option stores its text under "setting_choice_" plus the
 * type. A neutral button appears only when fromLongClick is set, and ConfirmHolder receives
 * MixedActionClickListener code 10 and ActionClickListener code 9.
 */
package dialog;

import android.app.AlertDialog;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;
import storage.PreferenceStore;

public final class ChoiceDialog {

    public final SettingActivity activity;
    public int type;
    public boolean fromLongClick;
    public AlertDialog dialog;

    public ChoiceDialog(SettingActivity activity) {
        this.activity = activity;
    }

    public void show() {
        // When type is not below the number of lines, for example before the download fills lists,
        // the dialog shows no items instead of indexing past the end.
        String[] names = type < activity.lists.length ? activity.lists[type].split("\\|") : new String[0];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setNegativeButton(android.R.string.cancel, null)
                .setItems(names, (d, which) -> PreferenceStore.putString("setting_choice_" + type, names[which]));
        if (fromLongClick) builder.setNeutralButton(R.string.setting_local, null);
        dialog = ConfirmHolder.show(builder, null, new MixedActionClickListener(this, 10), new ActionClickListener(this, 9));
    }
}
