package dialog;

import android.app.AlertDialog;

import com.bumptech.glide.e_2;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.io.File;

import app.ui.action.ActionClickListener;

/** The download folder's files: one picked is used for the list being chosen. */
public final class FileActionHolder {

    public final SettingActivity activity;
    private final AlertDialog dialog;

    public FileActionHolder(SettingActivity activity) {
        this.activity = activity;
        String[] names = e_2.B().list();
        dialog = new AlertDialog.Builder(activity).setItems(names, (d, which) -> activity.choose(new File(e_2.B(), names[which]).getPath()))
                .setPositiveButton(R.string.setting_download, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 16));
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
