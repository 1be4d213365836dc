/*
 * Long-click listener for settings rows. Type 0 opens a ChoiceDialog of kind 2 marked
 * fromLongClick, type 1 resets and reruns the shared update check, and other values run
 * DataResetTask through AsyncUtils. Every branch returns true.
 */
package app.callback;

import android.view.View;

import com.ysc.phone.tv.ui.activity.SettingActivity;

import java.util.Objects;

import dialog.ChoiceDialog;
import update.UpdateHolder;
import util.AsyncUtils;

public final class SettingLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final SettingActivity activity;

    public SettingLongClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        int which= type;
        if (which == 0) {
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            // Unlike the click paths that open a ChoiceDialog, this one does not check
            // configReady.
            ChoiceDialog dialogHolder = new ChoiceDialog(activity);
            activity.currentType = 2;
            dialogHolder.type = activity.currentType;
            dialogHolder.fromLongClick = true;
            dialogHolder.show();
            return true;
        } else if(which==1){
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            UpdateHolder updateHolder = UpdateHolder.Holder.INSTANCE;
            updateHolder.reset();
            updateHolder.check(activity);
        }else {
            SettingActivity activity2 = this.activity;
            Objects.requireNonNull(activity2);
            AsyncUtils.execute(new DataResetTask(activity2));
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click to the view.
        return true;
    }

}
