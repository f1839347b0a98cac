/*
 * Clips all of a GSY standard player's child drawing to a rounded rectangle the size of the view.
 * The path is rebuilt from the current width and height on every draw, so a resize needs no extra
 * handling.
 */
package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * List player whose cover and controls are clipped to rounded corners.
 */
public class SampleCoverFilletVideo extends StandardGSYVideoPlayer {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public SampleCoverFilletVideo(Context context) {
        this(context, null);
    }

    public SampleCoverFilletVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // An 8 dp radius converted to pixels, for example 24 px at density 3.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from affecting later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
