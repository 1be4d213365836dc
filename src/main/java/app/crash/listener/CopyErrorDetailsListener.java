/*
 * Acts as a dialog button handler that copies the crash details stored in the error activity's
 * intent to the clipboard as plain text, then shows a short confirmation toast.
 */
package app.crash.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.onenenkan.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

public final class CopyErrorDetailsListener implements DialogInterface.OnClickListener {
    public final DefaultErrorActivity activity;

    public CopyErrorDetailsListener(DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DefaultErrorActivity activity = this.activity;
        // The full error details are rebuilt from the intent on each click.
        String error = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast is shown.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), error);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
