// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer): knows the one playing
// player, with its play tag and list position, and the one in full screen. It renders nothing.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private StandardGSYVideoPlayer mPlaying;
    private StandardGSYVideoPlayer mFull;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the playing one; a player playing before is stopped. */
    public void setPlaying(StandardGSYVideoPlayer player) {
        if (mPlaying != null && mPlaying != player) mPlaying.setState(StandardGSYVideoPlayer.STATE_NORMAL);
        mPlaying = player;
    }

    public void setFull(StandardGSYVideoPlayer player) {
        mFull = player;
    }

    public StandardGSYVideoPlayer getFull() {
        return mFull;
    }

    /** -1 when nothing plays. */
    public int getPlayPosition() {
        return mPlaying == null ? -1 : mPlaying.getPlayPosition();
    }

    public String getPlayTag() {
        return mPlaying == null ? "" : mPlaying.getPlayTag();
    }

    /** The stand-in plays no sound. */
    public void setNeedMute(boolean needMute) {
    }

    /** The stand-in downloads nothing, so there is no cache to clear. */
    public void clearAllDefaultCache(Context context) {
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = INSTANCE.mPlaying;
        if (player != null && player.getState() == StandardGSYVideoPlayer.STATE_PLAYING) {
            player.setState(StandardGSYVideoPlayer.STATE_PAUSE);
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = INSTANCE.mPlaying;
        if (player != null && player.getState() == StandardGSYVideoPlayer.STATE_PAUSE) {
            player.setState(StandardGSYVideoPlayer.STATE_PLAYING);
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.mFull != null) INSTANCE.mFull.quitFullscreen();
        INSTANCE.setPlaying(null);
    }

    public static boolean isFullState(Activity activity) {
        return INSTANCE.mFull != null;
    }
}
