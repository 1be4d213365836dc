/*
 * Downloads one URL into a file on the app executor with the shared OkHttp client. The result goes
 * back to the listener through App.post: the file on success, or an error text on failure.
 */
package util;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public final class DownloadTask {

    public interface Listener {
        void onDownloaded(File file);

        /**
         * By default a failure only shows its message as a toast.
         */
        default void onDownloadFailed(String error) {
            ToastUtil.show(error);
        }
    }

    public final String url;
    public final File file;
    public final Listener listener;

    public DownloadTask(String url, File file, Listener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public void start() {
        App.execute(() -> {
            try (Response response = HttpCallback.client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx reply becomes an exception so it takes the same cleanup path, e.g. a
                // 404 reports "HTTP 404".
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                // Missing parent folders are made first so FileOutputStream can open the path.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                App.post(() -> listener.onDownloaded(file));
            } catch (Exception e) {
                // Removes any partly written file so a failure leaves no half download behind.
                file.delete();
                // String.valueOf turns a null message into the text "null", so the listener never
                // gets a null.
                App.post(() -> listener.onDownloadFailed(String.valueOf(e.getMessage())));
            }
        });
    }
}
