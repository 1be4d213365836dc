/*
 * Builds a push-address dialog in code: a single-line edit field, a QR image, an info line, and
 * confirm and cancel buttons, stacked by the activity's column helper. Addresses posted on
 * EventBus fill the field on the main thread. Dismissing the dialog unregisters this holder, so
 * pushes arrive only between registration and dismissal.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ysc.phone.tv.ui.activity.SettingPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class EditInputHolder implements DialogInterface.OnDismissListener {

    public static final class Binding {
        public EditText addressEdit, input;
        public ImageView qrImage;
        public TextView infoText;
        public Button confirmButton, cancelButton;
    }

    public final Dialog dialog;
    public final Binding binding = new Binding();
    public final SettingPlayerActivity listener;

    public EditInputHolder(SettingPlayerActivity activity) {
        listener = activity;
        dialog = new Dialog(activity);
        // addressEdit and input are the same EditText, so text set or read through either field is
        // shared.
        binding.addressEdit = binding.input = new EditText(activity);
        binding.addressEdit.setSingleLine();
        // With a single line, Enter does not add a newline, so the keyboard offers the Go action
        // for an editor action listener to handle.
        binding.addressEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
        binding.qrImage = new ImageView(activity);
        binding.infoText = new TextView(activity);
        binding.confirmButton = new Button(activity);
        binding.confirmButton.setText(android.R.string.ok);
        binding.cancelButton = new Button(activity);
        binding.cancelButton.setText(android.R.string.cancel);
        dialog.setContentView(activity.column(binding.addressEdit, binding.qrImage, binding.infoText, binding.confirmButton, binding.cancelButton));
    }

    /**
     * MAIN mode is needed because setText touches a view; posts from any thread are delivered on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(String url) {
        binding.addressEdit.setText(url);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Without this, the bus would keep a reference to the holder and its views after the
        // dialog closes.
        EventBus.getDefault().unregister(this);
    }
}
