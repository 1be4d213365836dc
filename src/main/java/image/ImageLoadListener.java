package image;

/**
 * Callback for a load result: onSuccess gets the loaded resource, and onFailure reports failure
 * and returns a boolean to its caller.
 */
public interface ImageLoadListener<T> {

    void onSuccess(T resource);

    boolean onFailure();
}
