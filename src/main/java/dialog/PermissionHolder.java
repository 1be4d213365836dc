/*
 * Shows a one-button dialog that reports whether storage write permission is held and sets a
 * switch state to match. Taps on the button go to the shared listener with code 15.
 */
package dialog;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingActivity;

import app.ui.action.ActionClickListener;
import settings.SwitchStateHolder;

public final class PermissionHolder {

    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public final SettingActivity activity;
    /**
     * Field initializers run before the constructor body, so activity and row are still null when
     * SwitchStateHolder receives this.
     */
    public final SwitchStateHolder switchHolder = new SwitchStateHolder(this);
    private final Button row;

    public PermissionHolder(SettingActivity activity) {
        this.activity = activity;
        row = new Button(activity);
        row.setOnClickListener(new ActionClickListener(this, 15));
    }

    public void show() {
        new AlertDialog.Builder(activity).setView(row).show();
    }

    /**
     * Must be called to give the row its text, since the constructor leaves it blank. Granted
     * gives state 1, otherwise 3; the boolean is formatted into the string.
     */
    public void refresh() {
        boolean granted = activity.checkCallingOrSelfPermission(STORAGE) == PackageManager.PERMISSION_GRANTED;
        switchHolder.state = granted ? 1 : 3;
        row.setText(activity.getString(R.string.setting_storage, granted));
    }
}
