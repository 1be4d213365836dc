/*
 * Downloads an image with the shared HTTP client on a worker thread and decodes it to a bitmap.
 * Then, on the main thread, it sets the bitmap on the view and reports success or failure to an
 * optional listener.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.HttpCallback;
import com.ysc.phone.tv.App;

import image.ImageLoadListener;
import okhttp3.Request;
import okhttp3.Response;

public final class PosterLoader {

    public static void load(String title, String url, ImageView view) {
        // The title becomes the content description right away, before the download starts.
        view.setContentDescription(title);
        load(url, view, null);
    }

    public static void load(String url, ImageView view, ImageLoadListener<Drawable> listener) {
        App.execute(() -> {
            Bitmap bitmap = null;
            // The try block closes the response on every path. A non-success code, an exception or
            // bytes that cannot be decoded all leave bitmap null.
            try (Response response = HttpCallback.client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful()) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            Bitmap loaded = bitmap;
            App.post(() -> {
                // On failure the view keeps whatever it already shows, and only the listener, if
                // any, hears of it.
                if (loaded == null) {
                    if (listener != null) listener.onFailure();
                    return;
                }
                Drawable drawable = new BitmapDrawable(view.getResources(), loaded);
                view.setImageDrawable(drawable);
                if (listener != null) listener.onSuccess(drawable);
            });
        });
    }
}
