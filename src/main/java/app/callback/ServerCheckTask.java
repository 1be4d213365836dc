/*
 * Click listener for settings rows whose type picks one action. Types 0 and 1 open selection
 * dialogs and record the kind in activity.currentType. Type 2 shows a loading indicator and starts
 * a PlayerSettings check, type 3 opens a preselected DialogController, type 4 opens the cache
 * dialog, and type 5 requests storage write permission. Any other value resets the shared
 * UpdateHolder and runs its check.
 */
package app.callback;

import android.view.View;

import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.CacheDialog;
import dialog.ChoiceDialog;
import dialog.DialogController;
import dialog.ItemActionHandler;
import engine.PlayerSettings;
import permission.PermissionCallback;
import update.UpdateHolder;
import util.ToastUtil;

public final class ServerCheckTask implements View.OnClickListener {

    public final int type;
    public final SettingActivity activity;

    public ServerCheckTask(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity;
        int which= type;
        if (which == 0) {
            activity = this.activity;
            // Type 0 does nothing while configReady is false, so a click that comes before the
            // config is ready is dropped.
            if (activity.configReady) {
                ChoiceDialog dialogHolder = new ChoiceDialog(activity);
                // currentType is set on the activity first and then copied into the dialog, so
                // both hold kind 0.
                activity.currentType = 0;
                dialogHolder.type = activity.currentType;
                dialogHolder.show();
            }
        } else if(which==1){
            activity = this.activity;
            Objects.requireNonNull(activity);
            ItemActionHandler itemActionHandler = new ItemActionHandler(activity);
            // This branch sets kind 1 without checking configReady, unlike type 0.
            activity.currentType = 1;
            itemActionHandler.type = 1;
            itemActionHandler.show();
        }else if(which==2){
            activity = this.activity;
            Objects.requireNonNull(activity);
            // The loading indicator is shown before the check starts, and the check is given a
            // CastSearchTask built from this activity.
            ToastUtil.showLoading(activity);
            PlayerSettings.Holder.INSTANCE.check(new CastSearchTask(activity));
        }else if(which==3){
            activity = this.activity;
            Objects.requireNonNull(activity);
            DialogController dialogHolder = new DialogController(activity);
            int index = activity.getCurrentIndex();
            // The adapter's selected row is set to the activity's current index before the dialog
            // is shown.
            dialogHolder.adapter.selectedPosition = index;
            dialogHolder.show();
        }else if(which==4){
            activity = this.activity;
            Objects.requireNonNull(activity);
            new CacheDialog(activity).show();
        }else if(which==5){
            activity = this.activity;
            Objects.requireNonNull(activity);
            // Asks for WRITE_EXTERNAL_STORAGE; the result goes to a PermissionCallback built with
            // the activity and 8.
            new androidx.appcompat.widget.PermissionRequest(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionCallback(activity, 8));
        }else{
            activity = this.activity;
            Objects.requireNonNull(activity);
            UpdateHolder updateHolder = UpdateHolder.Holder.INSTANCE;
            // reset() is called on the shared singleton before check() on every click.
            updateHolder.reset();
            updateHolder.check(activity);
        }
    }

}
