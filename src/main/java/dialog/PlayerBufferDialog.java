package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.custom.BufferPicker;

public final class PlayerBufferDialog {

    public static final class Binding {
        public BufferPicker bufferPicker;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();

    public PlayerBufferDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_player_buffer);
        binding.bufferPicker = dialog.findViewById(R.id.buffer_picker);
    }
}
