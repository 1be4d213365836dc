package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding (not served): a binding hands out its root view. */
public interface ViewBinding {
    View getRoot();
}
