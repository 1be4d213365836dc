/*
 * Shows an alert holding one CustomEditText with OK and Cancel buttons. The builder is handed to
 * ConfirmHolder.show together with MixedActionClickListener code 12 and ActionClickListener code
 * 13. The listener field stores any text it receives under "adm_url" in LocalStore.
 */
package dialog;

import android.app.AlertDialog;

import com.ysc.phone.tv.ui.activity.SettingActivity;
import com.ysc.phone.tv.ui.custom.CustomEditText;

import app.storage.LocalStore;
import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;

public final class CacheDialog {

    public interface Listener {
        void onInput(String text);
    }

    public static final class Binding {
        public CustomEditText input;
    }

    public final Binding binding = new Binding();
    public final Listener listener = text -> LocalStore.put("adm_url", text);
    public AlertDialog dialog;

    public CacheDialog(SettingActivity activity) {
        binding.input = new CustomEditText(activity);
    }

    public void show() {
        dialog = ConfirmHolder.show(new AlertDialog.Builder(binding.input.getContext()).setView(binding.input)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null),
                new MixedActionClickListener(this, 12), new ActionClickListener(this, 13));
    }
}
