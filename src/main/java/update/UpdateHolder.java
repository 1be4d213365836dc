package update;

import android.app.Activity;
import android.widget.Button;

import java.io.File;

import util.DownloadTask;

/** Asks the admin server for the newest version and offers to download it. */
public final class UpdateHolder implements DownloadTask.Listener {

    public static final class Holder {
        public static final UpdateHolder INSTANCE = new UpdateHolder();
    }

    public static final class Binding {
        public Button confirmButton;
    }

    public Binding binding;
    public String downloadUrl;

    public void reset() {
    }

    public void check(Activity activity) {
    }

    @Override
    public void onDownloaded(File file) {
    }

    @Override
    public void onDownloadFailed(String error) {
    }
}
