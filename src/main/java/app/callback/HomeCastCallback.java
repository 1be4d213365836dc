package app.callback;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.ui.activity.HomeActivity;

import cast.CastEvent;
import app.cast.CastManager;
import util.ToastUtil;

/**
 * Shows failure text as a toast. onDone() clears cast state and then passes the stored event to the
 * home activity.
 */
public final class HomeCastCallback extends HttpCallback {

    public final HomeActivity activity;
    public final CastEvent event;

    public HomeCastCallback(HomeActivity activity, CastEvent castEvent) {
        this.activity = activity;
        this.event = castEvent;
    }

    @Override
    public final void onError(String str) {
        ToastUtil.show(str);
    }

    @Override
    public final void onDone() {
        // Session, queue and state are all cleared before the activity handles the event, so no
        // earlier cast data is left.
        CastManager.clearSession();
        CastManager.clearQueue();
        CastManager.clearState();
        activity.onCastEvent(event);
    }
}
