// Stand-in for AutoLayout's AutoRelativeLayout (com.zhy.autolayout): a RelativeLayout whose children's
// sizes given in px are scaled from the design width to the screen width.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams lp = super.generateLayoutParams(attrs);
        AutoUtils.autoParams(this, attrs, lp);
        return lp;
    }
}
