/*
 * On click, draws a QR code into the dialog's qrImage for the card page URL, with type set to this
 * listener's index and size arguments 150 and 1. For example, index 2 encodes "…card.html?type=2".
 */
package dialog;

import android.view.View;

import app.home.config.UrlBuilder;
import util.BitmapUtils;

public final class CardClickListener implements View.OnClickListener {

    public final ImageCardDialog dialog;
    public final int index;

    public CardClickListener(ImageCardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        dialog.binding.qrImage.setImageBitmap(BitmapUtils.createQrCode(UrlBuilder.build("/uploads/tvbox/web/card.html?type=" + index), 150, 1));
    }
}
