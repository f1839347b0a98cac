// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh): a text line that
// SmartRefreshLayout shows while it refreshes or loads more.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }
}
