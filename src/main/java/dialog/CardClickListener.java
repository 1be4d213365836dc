package dialog;

import android.view.View;

import app.home.config.UrlBuilder;
import util.BitmapUtils;

/** A card option's button: the QR code shows that option's card page. */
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
