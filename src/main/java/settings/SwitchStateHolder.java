/*
 * Reacts to a switch. Turning it on asks for the storage permission and refreshes the holder
 * afterwards. Turning it off opens the system details page for this app's package.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.widget.PermissionRequest;

import dialog.PermissionHolder;

public final class SwitchStateHolder {

    public int state;
    private final PermissionHolder holder;

    public SwitchStateHolder(PermissionHolder holder) {
        this.holder = holder;
    }

    public void applyState(boolean on) {
        // The refresh runs whether or not the permission was granted.
        if (on) new PermissionRequest(holder.activity).permission(PermissionHolder.STORAGE).request(granted -> holder.refresh());
        else holder.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + holder.activity.getPackageName())));
    }
}
