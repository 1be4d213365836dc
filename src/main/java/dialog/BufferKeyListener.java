/*
 * Steps a BufferPicker's value with D-pad left and right, keeping it within 1 to 15.
 */
package dialog;

import android.view.KeyEvent;
import android.view.View;

import com.ysc.phone.tv.ui.custom.BufferPicker;

public final class BufferKeyListener implements View.OnKeyListener {

    public BufferKeyListener(PlayerBufferDialog dialog, int action) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Left gives -1, right gives +1, and any other key gives 0.
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        BufferPicker picker = (BufferPicker) v;
        int value = picker.getValue() + step;
        // The value changes only on key down, so each press moves one step; at 15, a right press
        // is ignored.
        if (event.getAction() == KeyEvent.ACTION_DOWN && value >= 1 && value <= 15) picker.setValue(value);
        // Left and right are consumed on both down and up even at the limits, while other keys
        // pass on.
        return step != 0;
    }
}
