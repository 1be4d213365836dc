/*
 * Routes taps on an icon, through the shared listener with code 2, to a callback. onClicked passes
 * the icon itself as the clicked view.
 */
package inputfield;

import android.view.View;

import app.ui.action.ActionClickListener;

public final class ClickCallbackHolder {

    public final View icon;
    public final View.OnClickListener callback;

    public ClickCallbackHolder(View icon, View.OnClickListener callback) {
        this.icon = icon;
        this.callback = callback;
        icon.setOnClickListener(new ActionClickListener(this, 2));
    }

    public void onClicked() {
        callback.onClick(icon);
    }
}
