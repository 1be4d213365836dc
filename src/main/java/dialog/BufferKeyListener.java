package dialog;

import android.view.KeyEvent;
import android.view.View;

public final class BufferKeyListener implements View.OnKeyListener {

    public final PlayerBufferDialog dialog;

    public BufferKeyListener(PlayerBufferDialog dialog, int action) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        int value = dialog.binding.bufferPicker.getValue() + step;
        if (step != 0 && event.getAction() == KeyEvent.ACTION_DOWN && value >= 1 && value <= 15) dialog.binding.bufferPicker.setValue(value);
        return step != 0;
    }
}
