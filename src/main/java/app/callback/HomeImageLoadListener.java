/*
 * Ties the home banner's visibility to how its image load ends: a loaded drawable makes the banner
 * visible, and a failed load removes it from the layout.
 */
package app.callback;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ysc.phone.tv.ui.activity.HomeActivity;

import image.ImageLoadListener;

public final class HomeImageLoadListener implements ImageLoadListener<Drawable> {

    public final HomeActivity activity;

    public HomeImageLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Drawable drawable) {
        // The drawable argument is not used here; only the banner's visibility changes.
        activity.binding.bannerImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean onFailure() {
        activity.binding.bannerImage.setVisibility(View.GONE);
        return false;
    }
}
