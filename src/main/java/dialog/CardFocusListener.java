/*
 * On click, moves focus to one of the dialog's four buttons chosen by index, 0 for buttonZero
 * through 3 for buttonThree; any other index is outside the array.
 */
package dialog;

import android.view.View;

public final class CardFocusListener implements View.OnClickListener {

    public final ImageCardDialog dialog;
    public final int index;

    public CardFocusListener(ImageCardDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ImageCardDialog.Binding b = dialog.binding;
        new View[]{b.buttonZero, b.buttonOne, b.buttonTwo, b.buttonThree}[index].requestFocus();
    }
}
