package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A menu entry: text with the compound drawables set in the layout.
 */
public class DrawableTextView extends TextView {

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
