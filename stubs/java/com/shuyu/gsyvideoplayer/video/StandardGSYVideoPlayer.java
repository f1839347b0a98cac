// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer): shows a video's
// cover with back, title, start and fullscreen buttons and keeps its play state; it renders no
// video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0, STATE_PLAYING = 1, STATE_PAUSE = 2;
    private final FrameLayout mThumb;
    private final TextView mTitleTextView;
    private final ImageView mBackButton, mStartButton, mFullscreenButton;
    private String mUrl, mPlayTag = "";
    private int mPlayPosition = -1, mState = STATE_NORMAL, mBackVisibility;
    private GSYSampleCallBack mCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        setState(STATE_NORMAL);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == STATE_PLAYING) setState(STATE_PAUSE);
                else if (mState == STATE_PAUSE) setState(STATE_PLAYING);
                else startPlayLogic();
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quitFullscreen();
            }
        });
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        if (mState != STATE_NORMAL && !TextUtils.equals(url, mUrl)) GSYVideoManager.instance().setPlaying(null);
        mUrl = url;
        mTitleTextView.setText(title);
    }

    /** Nothing is rendered, so there is nothing to loop. */
    public void setLooping(boolean looping) {
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setPlaying(this);
        setState(STATE_PLAYING);
        // The stub calls onPrepared at once; the library calls it only after the media has been
        // prepared asynchronously.
        if (mCallBack != null) mCallBack.onPrepared(mUrl, mTitleTextView.getText().toString(), this);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        mStartButton.setImageResource(state == STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }

    /** Shows the view (the cover) under the controls, in place of the one shown before. */
    public void setThumbImageView(View view) {
        mThumb.removeAllViews();
        if (view != null) mThumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Marks this player as the full screen one and shows its back button, which quits. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The stub makes no new player or window; the library puts a new player over the
        // activity's content and returns that player, while the stub returns this same view, still
        // in its layout.
        if (GSYVideoManager.instance().getFull() != this) {
            GSYVideoManager.instance().setFull(this);
            mBackVisibility = mBackButton.getVisibility();
            mBackButton.setVisibility(VISIBLE);
            if (mCallBack != null) mCallBack.onEnterFullscreen(mUrl, mTitleTextView.getText().toString(), this);
        }
        return this;
    }

    public void quitFullscreen() {
        if (GSYVideoManager.instance().getFull() != this) return;
        GSYVideoManager.instance().setFull(null);
        mBackButton.setVisibility(mBackVisibility);
        if (mCallBack != null) mCallBack.onQuitFullscreen(mUrl, mTitleTextView.getText().toString(), this);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        // The stub always returns this; the library returns the full screen player while one is
        // shown.
        return this;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getStartButton() {
        return mStartButton;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }
}
