/*
 * Shows an alert with a fixed title and the given text as its message; no buttons are added.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class AboutDialog {

    public static void show(Activity activity, String text) {
        new AlertDialog.Builder(activity).setTitle("关于").setMessage(text).show();
    }
}
