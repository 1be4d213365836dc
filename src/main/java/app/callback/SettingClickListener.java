/*
 * Click listener for settings rows, branching on type. Type 0 opens a ConfirmDialog with its
 * adapter in edit mode, and type 1 opens an ItemActionHandler of kind 0. Type 2 advances the
 * player mode, and type 3 writes a fixed build label into the version text. Type 4 runs
 * ClearCacheTask through AsyncUtils, and any other value starts SettingPlayerActivity.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ysc.phone.tv.ui.activity.SettingActivity;
import com.ysc.phone.tv.ui.activity.SettingPlayerActivity;

import java.util.Objects;

import dialog.ConfirmDialog;
import dialog.ItemActionHandler;
import engine.PlayerSettings;
import app.settings.AppSettings;
import util.AsyncUtils;

public final class SettingClickListener implements View.OnClickListener {

    public final int type;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int which=type;
        if (which == 0) {
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity);
            confirmDialog.adapter.editMode = true;
            confirmDialog.show();
        } else if(which==1){
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            ItemActionHandler itemActionHandler = new ItemActionHandler(activity);
            // The activity's currentType and the handler's type are both set to 0. ServerCheckTask
            // pairs them the same way with kind 1.
            activity.currentType = 0;
            itemActionHandler.type = 0;
            itemActionHandler.show();
        }else if(which==2){
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // The mode goes up by one and wraps from 4 back to 1. For example, 2 becomes 3 and 4
            // becomes 1, and a stored 0 becomes 1.
            PlayerSettings.setPlayerMode(AppSettings.getPlayerMode() == 4 ? 1 : (1 + AppSettings.getPlayerMode()));
        }else if(which==3){
            this.activity.binding.versionText.setText("leanback-java-armeabi_v7a");
        }else if(which==4){
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // Cache clearing is handed to AsyncUtils.execute rather than run inside the click
            // handler.
            AsyncUtils.execute(new ClearCacheTask(activity));
        } else {
            Activity activity2 = this.activity;
            Objects.requireNonNull(activity2);
            activity2.startActivity(new Intent(activity2, SettingPlayerActivity.class));
        }
    }

}
