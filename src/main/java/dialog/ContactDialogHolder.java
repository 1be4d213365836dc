/*
 * Shows a contact dialog inflated from a layout. Its retry and link views both use code 11, but
 * through two different listener classes, and both carry this holder; getUrl gives the contact
 * page address.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

import com.onenenkan.R;

import app.home.config.UrlBuilder;
import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;

public final class ContactDialogHolder {

    public final Context context;
    public final Object listener;
    public final Dialog dialog;

    public ContactDialogHolder(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
        // A plain Dialog that is not shown here, so the caller must call show on it.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_contact);
        dialog.findViewById(R.id.contactRetry).setOnClickListener(new ActionClickListener(this, 11));
        dialog.findViewById(R.id.contactLink).setOnClickListener(new MixedActionClickListener(this, 11));
    }

    public String getUrl() {
        // The path is handed to UrlBuilder, which forms the full address.
        return UrlBuilder.build("/uploads/tvbox/web/contact.html");
    }
}
