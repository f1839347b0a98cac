// Stand-in for AutoLayout's AutoUtils (com.zhy.autolayout): scales sizes written in px for a
// 720 px wide design to the screen's width.
package com.zhy.autolayout.utils;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    public static final int DESIGN_WIDTH = 720;
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static int scale(View view, int px) {
        return px <= 0 ? px : Math.max(1, px * view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH);
    }

    /** Scales the view's width and height. */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.width = scale(view, lp.width);
        lp.height = scale(view, lp.height);
        view.setLayoutParams(lp);
    }

    /** Scales the view's width, height, margins and padding. */
    public static void auto(View view) {
        autoSize(view);
        view.setPadding(scale(view, view.getPaddingLeft()), scale(view, view.getPaddingTop()),
                scale(view, view.getPaddingRight()), scale(view, view.getPaddingBottom()));
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(scale(view, lp.leftMargin), scale(view, lp.topMargin),
                    scale(view, lp.rightMargin), scale(view, lp.bottomMargin));
        }
    }

    /** For the Auto layouts: scales a child's layout_width and layout_height given in px. */
    public static void autoParams(View parent, AttributeSet attrs, ViewGroup.LayoutParams lp) {
        if (isPx(attrs.getAttributeValue(ANDROID, "layout_width"))) lp.width = scale(parent, lp.width);
        if (isPx(attrs.getAttributeValue(ANDROID, "layout_height"))) lp.height = scale(parent, lp.height);
    }

    private static boolean isPx(String value) {
        return value != null && value.endsWith("px");
    }
}
