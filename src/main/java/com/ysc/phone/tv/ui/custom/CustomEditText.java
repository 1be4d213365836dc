/*
 * A plain EditText with only the one-argument Context constructor, used as CacheDialog's input
 * field.
 */
package com.ysc.phone.tv.ui.custom;

import android.content.Context;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public CustomEditText(Context context) {
        super(context);
    }
}
