/*
 * Keeps the push dialog's confirm button enabled only while the field holds non-blank text.
 */
package dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class PushInfoTextWatcher implements TextWatcher {

    public final EditInputHolder holder;

    public PushInfoTextWatcher(EditInputHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, "  " disables the button and " a " enables it. This runs after
        // every edit, so the state follows typing.
        holder.binding.confirmButton.setEnabled(s.toString().trim().length() > 0);
    }
}
