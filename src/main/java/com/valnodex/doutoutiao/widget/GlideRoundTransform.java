/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * The radius in pixels is fixed at construction. equals, hashCode and updateDiskCacheKey all
 * derive from that radius, so Glide can reuse cached results for equal transforms.
 */
package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops an image and rounds its corners by a radius in dp. The context may be null.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int mRadius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius uses the system display density, not the context: 5 dp at density 3 gives 15
        // px.
        mRadius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded corners fall on the final bounds.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        // An equal radius means an equal transform, and Glide's memory cache key depends on this.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(GlideRoundTransform.class.getName().getBytes());
        // The 4-byte radius follows the class name, so different radii give different disk cache
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(mRadius).array());
    }
}
