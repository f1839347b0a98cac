/*
 * Player subclass that removes the standard controls when it is built and uses its own ImageView
 * as the thumbnail, which setVideoBg fills from a URL with Glide.
 */
package com.valnodex.doutoutiao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Full-screen player without controls: no title, back, start or fullscreen button. Its background
 * is the video's picture, set with setVideoBg.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {
    private final ImageView mVideoBg;

    public EmptyControlVideo(Context context) {
        // The one-argument form delegates here, so both constructors hide the same controls and
        // create the background.
        this(context, null);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
        getStartButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        mVideoBg = new ImageView(context);
        mVideoBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This view becomes the player's thumbnail, so setVideoBg changes what the player shows as
        // its thumbnail.
        setThumbImageView(mVideoBg);
    }

    public void setVideoBg(String url) {
        Glide.with(getContext()).load(url).into(mVideoBg);
    }
}
