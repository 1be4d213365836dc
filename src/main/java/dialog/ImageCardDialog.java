/*
 * Builds a three-column grid dialog of four plan rows, each a title label, a duration label and a
 * select button, followed by a QR image. Every cell is exposed through Binding so callers can set
 * handlers and images. Dismiss events received by this object are passed unchanged to the listener
 * given at construction.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageCardDialog implements DialogInterface.OnDismissListener {

    public static final class Binding {
        public ImageView qrImage;
        public View buttonZero, buttonOne, buttonTwo, buttonThree;
        public View titleZero, titleOne, titleTwo, titleThree;
        public View detailZero, detailOne, detailTwo, detailThree;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();
    public final DialogInterface.OnDismissListener listener;

    public ImageCardDialog(Activity activity, DialogInterface.OnDismissListener listener) {
        this.listener = listener;
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(3);
        // Twelve space-separated words, read three at a time as title, duration and button text.
        String[] texts = "月卡 30天 选择 季卡 90天 选择 年卡 365天 选择 永久卡 永久 选择".split(" ");
        View[] views = new View[texts.length];
        for (int i = 0; i < texts.length; i++) {
            // i % 3 == 2 marks the third column, so entries 2, 5, 8 and 11 become Buttons and the
            // rest are plain text.
            TextView view = i % 3 == 2 ? new Button(activity) : new TextView(activity);
            view.setText(texts[i]);
            grid.addView(views[i] = view);
        }
        // As the thirteenth child, the image wraps to column 0 of a fifth row.
        grid.addView(binding.qrImage = new ImageView(activity));
        Binding b = binding;
        // Row r holds views[3r] to views[3r+2]; for example, row Two is views 6, 7 and 8.
        b.titleZero = views[0];
        b.detailZero = views[1];
        b.buttonZero = views[2];
        b.titleOne = views[3];
        b.detailOne = views[4];
        b.buttonOne = views[5];
        b.titleTwo = views[6];
        b.detailTwo = views[7];
        b.buttonTwo = views[8];
        b.titleThree = views[9];
        b.detailThree = views[10];
        b.buttonThree = views[11];
        dialog = new Dialog(activity);
        dialog.setContentView(grid);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onDismiss(dialog);
    }
}
