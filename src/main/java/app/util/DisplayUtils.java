/*
 * Reads screen metrics and strings from the application's resources, so every call needs
 * App.instance to be set.
 */
package app.util;

import com.ysc.phone.tv.App;

public final class DisplayUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * App.instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.instance.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getString(int resId, Object... args) {
        return App.instance.getString(resId, args);
    }
}
