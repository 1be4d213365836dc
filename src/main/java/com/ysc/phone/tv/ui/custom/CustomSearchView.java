/*
 * An AppCompatEditText with the Context-and-attributes constructor, which lets the search layout
 * inflate it from XML by id.
 */
package com.ysc.phone.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomSearchView extends AppCompatEditText {

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
