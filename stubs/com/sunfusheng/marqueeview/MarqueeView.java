package com.sunfusheng.marqueeview;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

/** Stand-in for the marquee library: shows its notices in turn. */
public class MarqueeView extends TextView {

    private List<? extends CharSequence> notices;
    private int position = -1;

    public MarqueeView(Context context) {
        super(context);
    }

    public void startWithList(List<? extends CharSequence> notices) {
        this.notices = notices;
        flip();
    }

    /**
     * Sets plain text without animation, unlike the library's animated ViewFlipper.
     */
    private void flip() {
        if (notices.isEmpty()) return;
        position = (position + 1) % notices.size();
        setText(notices.get(position));
        postDelayed(this::flip, 3000);
    }

    public int getPosition() {
        return position;
    }
}
