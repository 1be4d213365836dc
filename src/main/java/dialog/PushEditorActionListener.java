package dialog;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard action {@code action} (2: go) confirms. */
public final class PushEditorActionListener implements TextView.OnEditorActionListener {

    public final EditInputHolder holder;
    public final int action;

    public PushEditorActionListener(EditInputHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != action) return false;
        if (holder.binding.confirmButton.isEnabled()) holder.binding.confirmButton.performClick();
        return true;
    }
}
