package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.onenenkan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The push address dialog; an address pushed to the app's server (PushServer) fills it. */
public final class EditInputHolder implements DialogInterface.OnDismissListener {

    public interface Listener {
        void onSubmit(String text);
    }

    public static final class Binding {
        public EditText addressEdit, input;
        public ImageView qrImage;
        public TextView infoText;
        public Button confirmButton, cancelButton;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();
    public final Listener listener;

    public <T extends android.app.Activity & Listener> EditInputHolder(T activity) {
        listener = activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_push_address);
        binding.addressEdit = binding.input = dialog.findViewById(R.id.push_address);
        binding.qrImage = dialog.findViewById(R.id.push_qr);
        binding.infoText = dialog.findViewById(R.id.push_info);
        binding.confirmButton = dialog.findViewById(R.id.push_confirm);
        binding.cancelButton = dialog.findViewById(R.id.push_cancel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(String url) {
        binding.addressEdit.setText(url);
        binding.addressEdit.setSelection(url.length());
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        EventBus.getDefault().unregister(this);
    }
}
