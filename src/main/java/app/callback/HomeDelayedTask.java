/*
 * Runnable that applies one deferred change to the home activity, picked by type. Type 0 makes the
 * top navigation focusable again, and any other value switches the info icon to its unread
 * drawable.
 */
package app.callback;

import com.onenenkan.R;
import com.ysc.phone.tv.ui.activity.HomeActivity;

public final class HomeDelayedTask implements Runnable {

    public final int type;
    public final HomeActivity activity;

    public HomeDelayedTask(HomeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int which = type;
        if (which == 0) {
            activity.binding.topNav.setFocusable(true);
        } else {
            activity.binding.infoIcon.setImageResource(R.drawable.ic_home_info_unread);
        }
    }
}
