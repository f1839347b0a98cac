// Stand-in for bottomsheet's BottomSheetLayout (com.flipboard.bottomsheet): shows one given view as
// a sheet along its bottom edge, over its content.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View mSheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view at the height of its own layout params (its content's height by default). */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        ViewGroup.LayoutParams own = sheetView.getLayoutParams();
        mSheetView = sheetView;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT,
                own != null ? own.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismissSheet() {
        if (mSheetView != null) removeView(mSheetView);
        mSheetView = null;
    }

    public boolean isSheetShowing() {
        return mSheetView != null;
    }
}
