package dialog;

import android.view.KeyEvent;
import android.view.View;

import com.ysc.phone.tv.ui.custom.BufferPicker;

/** Left and right step the buffer size within 1..15. */
public final class BufferKeyListener implements View.OnKeyListener {

    public final PlayerBufferDialog dialog;

    public BufferKeyListener(PlayerBufferDialog dialog, int action) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (step == 0) return false;
        BufferPicker picker = dialog.binding.bufferPicker;
        int value = picker.getValue() + step;
        if (event.getAction() == KeyEvent.ACTION_DOWN && value >= 1 && value <= 15) picker.setValue(value);
        return true;
    }
}
