/*
 * Saves each new buffer picker value under the "exo_buffer" preference as soon as the picker
 * reports it.
 */
package dialog;

import com.ysc.phone.tv.ui.custom.BufferPicker;

import storage.PreferenceStore;

public final class BufferChangeListener implements BufferPicker.OnValueChangeListener {

    public BufferChangeListener(PlayerBufferDialog dialog, int action) {
    }

    @Override
    public void onValueChange(BufferPicker picker, int value) {
        PreferenceStore.putInt("exo_buffer", value);
    }
}
