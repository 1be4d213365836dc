/*
 * A FrameLayout whose setState shows every child when state is 2 and hides them otherwise.
 * INVISIBLE keeps their space, so state 0 or 1 leaves an empty frame of the same size.
 */
package com.ysc.phone.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(state == 2 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
