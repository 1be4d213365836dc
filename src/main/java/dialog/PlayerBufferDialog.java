/*
 * Places a buffer picker as the only content of a plain dialog and exposes it through Binding.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ysc.phone.tv.ui.custom.BufferPicker;

public final class PlayerBufferDialog {

    public static final class Binding {
        public BufferPicker bufferPicker;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();

    public PlayerBufferDialog(Activity activity) {
        dialog = new Dialog(activity);
        binding.bufferPicker = new BufferPicker(activity);
        // Made focusable so it can take key focus, being the only view in the dialog.
        binding.bufferPicker.setFocusable(true);
        dialog.setContentView(binding.bufferPicker);
    }
}
