/*
 * Fetches a newline-separated list of file names from the server and offers them in a
 * single-choice dialog. The chosen file downloads into the download directory, and its name is
 * toasted when done. selection tracks the ticked row, and listener.onResult starts the download
 * for a given index.
 */
package dialog;

import android.app.AlertDialog;

import com.bumptech.glide.HttpCallback;
import com.onenenkan.R;

import java.io.File;

import app.home.config.UrlBuilder;
import app.ui.action.MixedActionClickListener;
import base.ActivityContext;
import util.DownloadTask;
import util.ToastUtil;

public final class RequestHolder extends HttpCallback implements DownloadTask.Listener {

    public interface Listener {
        void onResult(int selection);
    }

    public final ActivityContext activity;
    public boolean forceShow;
    public int selection;
    public AlertDialog dialog;
    /**
     * Starts empty, so an empty first response leaves no names.
     */
    private String[] names = {};
    public final Listener listener = i -> {
        // Indexes at or beyond the list length are ignored.
        if (i < names.length) new DownloadTask(UrlBuilder.Holder.INSTANCE.getFileUrl(names[i]), new File(downloadDir(), names[i]), this).start();
    };

    public RequestHolder(ActivityContext activity) {
        this.activity = activity;
    }

    /**
     * The response arrives in onSuccess.
     */
    public void show() {
        get(UrlBuilder.build("/api/files"));
    }

    @Override
    public void onSuccess(String body) {
        // An empty body is skipped because "".split gives one blank entry; "a\nb" gives two names.
        // A non-empty body replaces the previous names.
        if (!body.isEmpty()) names = body.split("\n");
        // With forceShow set, an empty list still shows the dialog.
        if (names.length == 0 && !forceShow) return;
        // Row 0 starts checked, matching selection's initial value.
        dialog = ConfirmHolder.show(new AlertDialog.Builder(activity).setSingleChoiceItems(names, 0, (d, which) -> selection = which)
                .setPositiveButton(R.string.setting_download, null), new MixedActionClickListener(this, 14));
    }

    @Override
    public void onDownloaded(File file) {
        ToastUtil.show(activity.getString(R.string.setting_downloaded, file.getName()));
    }
}
