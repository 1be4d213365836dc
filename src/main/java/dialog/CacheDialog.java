package dialog;

import android.app.AlertDialog;

import com.ysc.phone.tv.ui.activity.SettingActivity;
import com.ysc.phone.tv.ui.custom.CustomEditText;

import app.storage.LocalStore;
import app.ui.action.ActionClickListener;
import app.ui.action.MixedActionClickListener;

/** Edits the stored admin server address (empty: the built-in one). */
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
        dialog = new AlertDialog.Builder(binding.input.getContext()).setView(binding.input)
                .setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MixedActionClickListener(this, 12));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ActionClickListener(this, 13));
    }
}
