package dialog;

import android.app.AlertDialog;

import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.util.ArrayList;

import app.storage.LocalStore;

/** The entries chosen before for list type, latest first: one picked is used again. */
public final class ItemActionHandler {

    public int type;
    private final SettingActivity activity;

    public ItemActionHandler(SettingActivity activity) {
        this.activity = activity;
    }

    public void show() {
        String[] items = LocalStore.getList("setting_history_" + type, new ArrayList<>()).toArray(new String[0]);
        new AlertDialog.Builder(activity).setItems(items, (d, which) -> activity.choose(items[which])).show();
    }
}
