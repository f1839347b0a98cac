/*
 * Matisse filter that reads only the picked image's bounds and MIME type. It returns an error text
 * for a GIF that is too small or too large, and returns null for anything else.
 */
package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.filter.Filter;

import java.io.File;

/**
 * Refuses a picked GIF that is narrower or lower than the minimum, or larger than maxSize bytes.
 * Other images pass.
 */
public class GifSizeFilter extends Filter {
    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth, outHeight and outMimeType without loading any
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Anything not reported as image/gif passes at once, including a file that cannot be
        // decoded and so leaves the MIME type null.
        if (!"image/gif".equals(options.outMimeType)) {
            return null;
        }
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight) {
            return "GIF图片尺寸不能小于" + mMinWidth + "x" + mMinHeight;
        }
        // Size is checked only after dimensions, so a GIF that fails both gets the dimension
        // message. The limit is shown in whole M, as mMaxSize divided by K twice.
        if (new File(path).length() > mMaxSize) {
            return "GIF图片不能大于" + mMaxSize / K / K + "M";
        }
        return null;
    }
}
