package com.ysc.phone.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A number that tells its listeners when it changes. */
public class BufferPicker extends TextView {

    public interface OnValueChangeListener {
        void onValueChange(BufferPicker picker, int value);
    }

    private final List<OnValueChangeListener> listeners = new ArrayList<>();
    private int value;

    public BufferPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        setText(String.valueOf(value));
        for (OnValueChangeListener listener : listeners) listener.onValueChange(this, value);
    }

    public void addOnValueChangeListener(OnValueChangeListener listener) {
        listeners.add(listener);
    }
}
