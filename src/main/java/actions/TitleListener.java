/*
 * Keeps the VideoActivity it was built with in a public final field that subclasses and callers
 * can read.
 */
package actions;

import com.ysc.phone.tv.ui.activity.VideoActivity;

public class TitleListener {

    public final VideoActivity activity;

    public TitleListener(VideoActivity activity) {
        this.activity = activity;
    }
}
