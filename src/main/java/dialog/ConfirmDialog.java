package dialog;

import android.app.AlertDialog;

import com.bumptech.glide.e_2;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.io.File;

/** The download folder's files; in edit mode a click deletes one once confirmed. */
public final class ConfirmDialog {

    public final OptionAdapter adapter;
    private final SettingActivity activity;
    private final String[] names = e_2.B().list();

    public ConfirmDialog(SettingActivity activity) {
        this.activity = activity;
        adapter = new OptionAdapter(activity, android.R.layout.simple_list_item_1, names);
    }

    public void show() {
        new AlertDialog.Builder(activity).setAdapter(adapter, (d, which) -> {
            if (adapter.editMode) new ConfirmHolder(activity, activity.getString(R.string.setting_delete, names[which]), new File(e_2.B(), names[which])::delete);
        }).show();
    }
}
