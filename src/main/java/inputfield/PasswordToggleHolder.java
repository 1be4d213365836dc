/*
 * Pairs a text field with a toggle label. Taps reach this holder through code 3, and refreshState
 * picks the label by whether the field is currently masked.
 */
package inputfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.action.ActionClickListener;

public final class PasswordToggleHolder {

    public final EditText editText;
    public final TextView toggle;

    public PasswordToggleHolder(EditText editText, TextView toggle) {
        this.editText = editText;
        this.toggle = toggle;
        new ClickCallbackHolder(toggle, new ActionClickListener(this, 3));
        // Runs once so the label matches the field's starting mode.
        refreshState();
    }

    public void refreshState() {
        toggle.setText(editText.getTransformationMethod() instanceof PasswordTransformationMethod ? "显示" : "隐藏");
    }
}
