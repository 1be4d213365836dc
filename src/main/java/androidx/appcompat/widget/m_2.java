package androidx.appcompat.widget;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

public final class m_2 {

    private final ComponentActivity activity;
    private String permission;

    public m_2(ComponentActivity activity) {
        this.activity = activity;
    }

    public m_2 i(String permission) {
        this.permission = permission;
        return this;
    }

    public void e(ActivityResultCallback<Boolean> callback) {
        activity.getActivityResultRegistry().register("permission", new ActivityResultContracts.RequestPermission(), callback).launch(permission);
    }
}
