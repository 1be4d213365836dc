/*
 * Lists the file names in the download directory. When the adapter is in edit mode, a tapped name
 * opens a confirm dialog whose callback deletes that file.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.io.File;

public final class ConfirmDialog {

    public final OptionAdapter adapter;

    public ConfirmDialog(SettingActivity activity) {
        // The names are read once here, so files added or removed later do not appear until a new
        // instance is built.
        adapter = new OptionAdapter(activity, HttpCallback.downloadDir().list());
    }

    public void show() {
        Context context = adapter.getContext();
        new AlertDialog.Builder(context).setAdapter(adapter, (d, which) -> {
            String name = adapter.getItem(which);
            // Outside edit mode the tap just closes the list. In edit mode the file's delete
            // method is handed to ConfirmHolder as its confirm callback, with the name formatted
            // into the message.
            if (adapter.editMode) new ConfirmHolder(context, context.getString(R.string.setting_delete, name), new File(HttpCallback.downloadDir(), name)::delete);
        }).show();
    }
}
