package image;

/** Told whether an image the app's loader fetched could be shown. */
public interface ImageLoadListener<T> {

    void onSuccess(T resource);

    boolean onFailure();
}
