/*
 * Singleton that shows a two-button payment prompt. Both buttons go to the shared listeners with
 * code 6. Since their default handlers are replaced, neither closes the dialog; dismiss does.
 */
package payment;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;

public final class PriceManager {

    public static final class Holder {
        public static final PriceManager INSTANCE = new PriceManager();
    }

    public Object callback;
    public AlertDialog dialog;

    public void show(Activity activity) {
        dialog = new AlertDialog.Builder(activity).setTitle("余额不足")
                .setPositiveButton("微信支付", null).setNegativeButton("取消", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(this, 6));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new MixedActionClickListener(this, 6));
    }

    public void dismiss() {
        // dialog is assigned by show, so show must be called first.
        dialog.dismiss();
    }
}
