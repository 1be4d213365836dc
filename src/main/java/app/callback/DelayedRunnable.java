/*
 * Runs a deferred action chosen by kind on its target object: kind 1 makes a HistoryActivity's
 * delete icon focusable, and other kinds do nothing.
 */
package app.callback;

import com.ysc.phone.tv.ui.activity.HistoryActivity;

public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((HistoryActivity) target).binding.deleteIcon.setFocusable(true);
        }
    }
}
