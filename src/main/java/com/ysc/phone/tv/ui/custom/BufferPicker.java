/*
 * A TextView holding an integer. setValue stores the number, shows it as text and notifies the
 * single registered listener. BufferKeyListener steps the value from D-pad presses, and
 * BufferChangeListener saves each new value.
 */
package com.ysc.phone.tv.ui.custom;

import android.content.Context;
import android.widget.TextView;

public class BufferPicker extends TextView {

    public interface OnValueChangeListener {
        void onValueChange(BufferPicker picker, int value);
    }

    private OnValueChangeListener listener;
    private int value;

    public BufferPicker(Context context) {
        super(context);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        setText(String.valueOf(value));
        // The listener fires on every setValue, including one that repeats the current value.
        if (listener != null) listener.onValueChange(this, value);
    }

    public void addOnValueChangeListener(OnValueChangeListener listener) {
        // Only one listener is kept; a second call replaces the first.
        this.listener = listener;
    }
}
