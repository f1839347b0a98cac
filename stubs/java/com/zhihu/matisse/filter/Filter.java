// Stand-in for Matisse's Filter (com.zhihu.matisse): decides whether a picked image may be taken.
package com.zhihu.matisse.filter;

import android.content.Context;

public abstract class Filter {
    public static final int K = 1024;

    /** Why the image at the path can't be taken, or null when it can. */
    public abstract String filter(Context context, String path);
}
