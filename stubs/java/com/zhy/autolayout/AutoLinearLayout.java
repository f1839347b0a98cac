// Stand-in for AutoLayout's AutoLinearLayout (com.zhy.autolayout): a LinearLayout whose children's
// sizes given in px are scaled from the design width to the screen width.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = super.generateLayoutParams(attrs);
        AutoUtils.autoParams(this, attrs, lp);
        return lp;
    }
}
