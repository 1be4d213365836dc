/*
 * Click listener with five actions picked by type. Type 0 shows a PermissionHolder and refreshes
 * it, type 2 starts SettingCustomActivity, and any other value starts SettingDanmuActivity. Types
 * 1 and 3 open a ChoiceDialog of kind 1 or 2, but only once configReady is set. In those dialog
 * branches the kind is stored in activity.currentType first and then copied into the dialog.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.ysc.phone.tv.ui.activity.SettingActivity;
import com.ysc.phone.tv.ui.activity.SettingCustomActivity;
import com.ysc.phone.tv.ui.activity.SettingDanmuActivity;

import java.util.Objects;

import dialog.ChoiceDialog;
import dialog.PermissionHolder;

public final class SettingDanmuClickListener implements View.OnClickListener {

    public final int type;
    public final SettingActivity activity;

    public SettingDanmuClickListener(SettingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity1;
        int which = type;
        if (which == 0) {
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            PermissionHolder holder = new PermissionHolder(activity);
            holder.show();
            // refresh() runs after show(), so the holder updates its content once it is already
            // displayed.
            holder.refresh();
        } else if (which == 1) {
            activity1 = this.activity;
            // While configReady is false this click has no effect.
            if (activity1.configReady) {
                ChoiceDialog dialogHolder = new ChoiceDialog(activity1);
                activity1.currentType = 1;
                dialogHolder.type = activity1.currentType;
                dialogHolder.show();
            }
        }else if (which == 2) {
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity,SettingCustomActivity.class));
        }else if (which == 3) {
            activity1 = this.activity;
            if (activity1.configReady) {
                ChoiceDialog dialogHolder = new ChoiceDialog(activity1);
                // Kind 2 is also opened by SettingLongClickListener on a long press, where the
                // dialog is additionally flagged fromLongClick.
                activity1.currentType = 2;
                dialogHolder.type = activity1.currentType;
                dialogHolder.show();
            }
        } else {
            SettingActivity activity = this.activity;
            Objects.requireNonNull(activity);
            activity.startActivity(new Intent(activity, SettingDanmuActivity.class));
        }
    }

}
