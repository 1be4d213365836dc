package dialog;

import android.app.AlertDialog;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import storage.PreferenceStore;

/** Picks the home mode (2 shows the home page's recommend block). */
public final class DialogController {

    public final OptionAdapter adapter;

    public DialogController(SettingActivity activity) {
        adapter = new OptionAdapter(activity, android.R.layout.simple_list_item_single_choice, activity.getResources().getStringArray(R.array.setting_home_modes));
    }

    public void show() {
        new AlertDialog.Builder(adapter.getContext()).setSingleChoiceItems(adapter, adapter.selectedPosition, (d, which) -> {
            PreferenceStore.putInt("home_mode", which);
            d.dismiss();
        }).show();
    }
}
