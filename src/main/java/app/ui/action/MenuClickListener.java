/*
 * Click listener that acts on its kind code; only kind 4 does anything, and it opens the history
 * screen from the held activity.
 */
package app.ui.action;

import android.app.Activity;
import android.view.View;

import com.ysc.phone.tv.ui.activity.HistoryActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public MenuClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            HistoryActivity.start(activity);
        }
    }
}
