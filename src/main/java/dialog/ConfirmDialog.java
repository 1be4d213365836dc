package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.bumptech.glide.e_2;
import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.io.File;

public final class ConfirmDialog {

    public final OptionAdapter adapter;

    public ConfirmDialog(SettingActivity activity) {
        adapter = new OptionAdapter(activity, e_2.B().list());
    }

    public void show() {
        Context context = adapter.getContext();
        new AlertDialog.Builder(context).setAdapter(adapter, (d, which) -> {
            String name = adapter.getItem(which);
            if (adapter.editMode) new ConfirmHolder(context, context.getString(R.string.setting_delete, name), new File(e_2.B(), name)::delete);
        }).show();
    }
}
