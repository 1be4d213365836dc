package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.HomeActivity;
import com.ysc.phone.tv.ui.activity.LiveActivity;

import java.util.Objects;

/**
 * Opens the live screen from the home activity when onDone() is invoked on this handler.
 */
public final class HomeLiveCallback extends HttpCallback {

    public final HomeActivity activity;

    public HomeLiveCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        HomeActivity activity = this.activity;
        Objects.requireNonNull(activity);
        LiveActivity.start(activity);
    }
}
