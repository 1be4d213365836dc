/*
 * A menu entry's label resource, with its own generated view id and left and right focus targets
 * that are unset by default.
 */
package app.home.model;

import android.view.View;

public class CategoryItem {

    public final int resId;
    public final int viewId = View.generateViewId();
    public int nextFocusLeft = View.NO_ID;
    public int nextFocusRight = View.NO_ID;

    public CategoryItem(int resId) {
        this.resId = resId;
    }
}
