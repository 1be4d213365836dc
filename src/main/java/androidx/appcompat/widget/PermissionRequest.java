/*
 * Asks for one runtime permission through the activity's result registry and passes the granted
 * flag to the callback. Call permission before request.
 */
package androidx.appcompat.widget;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionRequest {

    private final ComponentActivity activity;
    private String permission;

    public PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String permission) {
        this.permission = permission;
        return this;
    }

    public void request(ActivityResultCallback<Boolean> callback) {
        // Registers a new launcher under the fixed key "permission" on every call, then launches
        // it with the permission stored by the builder.
        activity.getActivityResultRegistry().register("permission", new ActivityResultContracts.RequestPermission(), callback).launch(permission);
    }
}
