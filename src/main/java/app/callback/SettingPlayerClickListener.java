/*
 * Click listener for the player settings screen. Type 0 builds the push-address dialog and wires
 * it, type 1 advances the exo_http preference and reloads the player, and type 2 opens a buffer
 * picker. Other values are passed to the activity's onOptionClick. Each dialog branch sets up and
 * shows its window first, then fills in the views and attaches listeners.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.SettingPlayerActivity;

import java.util.Objects;

import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;
import dialog.BufferChangeListener;
import dialog.BufferKeyListener;
import dialog.EditInputHolder;
import dialog.PlayerBufferDialog;
import dialog.PushEditorActionListener;
import dialog.PushInfoTextWatcher;
import org.greenrobot.eventbus.EventBus;
import player.PlayerManager;
import storage.PreferenceStore;
import server.PushServer;
import app.settings.AppSettings;
import util.BitmapUtils;
import app.util.DisplayUtils;

public final class SettingPlayerClickListener implements View.OnClickListener {

    public final int type;
    public final SettingPlayerActivity activity;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int which=type;
        if (which == 0) {
            SettingPlayerActivity activity = this.activity;
            Objects.requireNonNull(activity);
            EditInputHolder editHolder = new EditInputHolder(activity);
            android.view.WindowManager.LayoutParams attributes = editHolder.dialog.getWindow().getAttributes();
            // The dialog is 55% of the screen width, truncated to int; a 1920 px wide screen gives
            // 1056 px.
            attributes.width = (int) (DisplayUtils.getScreenWidth() * 0.55f);
            editHolder.dialog.getWindow().setAttributes(attributes);
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            editHolder.dialog.getWindow().setDimAmount(0.0f);
            // The holder is its own dismiss listener, so it is told when the dialog closes.
            editHolder.dialog.setOnDismissListener(editHolder);
            editHolder.dialog.show();

            String pushInfo = AppSettings.getPushAddress();
            editHolder.binding.addressEdit.setText(pushInfo);
            // The cursor goes after the stored address, or to 0 when the address is empty or null.
            // TextUtils.isEmpty accepts null, so length() is only called on a non-empty string.
            editHolder.binding.addressEdit.setSelection(TextUtils.isEmpty(pushInfo) ? 0 : pushInfo.length());

            // The QR bitmap is built from PushServer's getUrl(3) value.
            editHolder.binding.qrImage.setImageBitmap(BitmapUtils.createQrCode(PushServer.Holder.INSTANCE.getUrl(3), 200, 0));
            // Each full-width comma in the formatted push_info text is replaced with a newline, so
            // each clause gets its own line.
            editHolder.binding.infoText.setText(DisplayUtils.getString(R.string.push_info, PushServer.Holder.INSTANCE.getAddress(false)).replace("，", "\n"));

            // The holder is registered on the default EventBus, so it can receive events posted
            // there while the dialog is in use.
            EventBus.getDefault().register(editHolder);

            // Confirm and cancel use shared listener classes; the integers 15 and 17 are passed to
            // their constructors along with the holder.
            editHolder.binding.confirmButton.setOnClickListener(new MixedActionClickListener(editHolder, 15));
            editHolder.binding.cancelButton.setOnClickListener(new ActionClickListener(editHolder, 17));
            editHolder.binding.addressEdit.addTextChangedListener(new PushInfoTextWatcher(editHolder));
            editHolder.binding.addressEdit.setOnEditorActionListener(new PushEditorActionListener(editHolder, 2));
        } else if(which==1){
            SettingPlayerActivity activity = this.activity;
            Objects.requireNonNull(activity);
            int current = AppSettings.getExoHttp();
            // The index wraps around the names array; with three names, 0 becomes 1, 1 becomes 2,
            // and 2 becomes 0.
            int next = current == activity.exoHttpNames.length - 1 ? 0 : current + 1;
            // The new index is stored under exo_http, then its name is shown, and then
            // PlayerManager.reload() is called.
            PreferenceStore.putInt("exo_http", next);
            activity.binding.exoHttpText.setText(activity.exoHttpNames[next]);
            PlayerManager.reload();
        }else if(which==2){
            SettingPlayerActivity activity = this.activity;
            Objects.requireNonNull(activity);
            PlayerBufferDialog bufferDialog = new PlayerBufferDialog(activity);
            // The transparent background lets only the dialog's own layout show.
            bufferDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            bufferDialog.dialog.show();

            // The stored exo_buffer value is clamped to 1..15. A missing preference (default 0)
            // becomes 1, and a stored 20 becomes 15.
            bufferDialog.binding.bufferPicker.setValue(Math.min(Math.max(PreferenceStore.getInt("exo_buffer", 0), 1), 15));
            bufferDialog.binding.bufferPicker.addOnValueChangeListener(new BufferChangeListener(bufferDialog, 0));
            bufferDialog.binding.bufferPicker.setOnKeyListener(new BufferKeyListener(bufferDialog, 0));
        }
        else {
            SettingPlayerActivity activity = this.activity;
            activity.onOptionClick(v);
        }
    }
}
