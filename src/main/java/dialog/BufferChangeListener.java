package dialog;

import com.ysc.phone.tv.ui.custom.BufferPicker;

import storage.PreferenceStore;

public final class BufferChangeListener implements BufferPicker.OnValueChangeListener {

    public final PlayerBufferDialog dialog;

    public BufferChangeListener(PlayerBufferDialog dialog, int action) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(BufferPicker picker, int value) {
        PreferenceStore.putInt("exo_buffer", value);
    }
}
