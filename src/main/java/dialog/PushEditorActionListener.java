/*
 * Lets a keyboard action press the push dialog's confirm button.
 */
package dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PushEditorActionListener implements TextView.OnEditorActionListener {

    public final EditInputHolder holder;
    public final int action;

    public PushEditorActionListener(EditInputHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The click goes through only while confirm is enabled, so the text watcher's rule applies
        // to the keyboard too.
        if (actionId == action && holder.binding.confirmButton.isEnabled()) holder.binding.confirmButton.performClick();
        // A matching action is consumed even when confirm is disabled, so the keyboard's default
        // handling does not run; other actions pass through.
        return actionId == action;
    }
}
