/*
 * Serves the details screen. Comment pages, the banner ad, top-level comments and likes go through
 * VideoDetailsModel; reply pages and writing replies go through CommentModel. All of them use
 * VIDEO_COMMENT_TYPE, and most callbacks pass to the view unchanged. Whatever is written is
 * answered through a Published listener, whose flag routes success to the comment or the reply
 * callback on the view. Likes are checked for login here; replies are not.
 */
package com.valnodex.doutoutiao.presenter;

import android.view.View;

import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.impl.CommentModelImpl;
import com.valnodex.doutoutiao.model.impl.VideoDetailsModelImpl;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnVideoDetailsListener;
import com.valnodex.doutoutiao.model.listener.model.CommentModel;
import com.valnodex.doutoutiao.model.listener.model.VideoDetailsModel;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IVideoDetailsView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The details screen's comments, replies, likes and banner ad.
 */
public class VideoDetailsPresenter implements OnVideoDetailsListener, OnLoadBannerAdListener, OnThunpUpListener,
        OnCommentListener {

    private final IVideoDetailsView mView;
    private final VideoDetailsModel mModel = new VideoDetailsModelImpl();
    /**
     * A second model, used only to load reply pages and to write replies.
     */
    private final CommentModel mCommentModel = new CommentModelImpl();

    public VideoDetailsPresenter(IVideoDetailsView view) {
        mView = view;
    }

    public void loadComment(String videoId, int page) {
        // Comment pages answer through loadDataSucceed, loadDataFailed and loadDataNoMore.
        mModel.videoDetailsData(videoId, Constants.VIDEO_COMMENT_TYPE, page, this);
    }

    public void loadBannerAd() {
        mModel.loadBannerAd(this);
    }

    public void publish(String content, String videoId) {
        // Published(false) sends this top-level comment's success to the view's publishSucceed.
        mModel.publish(content, videoId, Constants.VIDEO_COMMENT_TYPE, new Published(false));
    }

    /**
     * Likes or unlikes a comment or a reply; logged out, the view hears isNoLogin.
     */
    public void thunpUp(String id, View likeView, View countView) {
        // A null user id counts as logged out, and the model is never called.
        if (LoginStateUtils.getInstance().getUserId() == null) {
            mView.isNoLogin();
        } else {
            // The two views pass through the model and come back in the like callbacks, so the
            // view knows which row to update.
            mModel.thunpUp(id, Constants.VIDEO_COMMENT_TYPE, likeView, countView, this);
        }
    }

    public void loadReplies(String videoId, String commentId, int page) {
        // Reply pages answer through the loadComment callbacks, which map to the view's
        // childComment methods.
        mCommentModel.currentCommentAll(videoId, commentId, page, this);
    }

    /**
     * Replies to the comment, or with toName to that reply of it.
     */
    public void reply(String videoId, String commentId, String content, String toName) {
        // There is no login check here. A null id goes to the model as it is, and if the model
        // answers isNoLogin, Published passes it on.
        String userId = LoginStateUtils.getInstance().getUserId();
        if (toName == null) {
            // Only a reply to the comment itself carries a client time, taken from the device
            // clock as year-month-day hour:minute.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            mCommentModel.revertComment(commentId, content, userId, time, Constants.VIDEO_COMMENT_TYPE, new Published(true));
        } else {
            // A reply to a reply sends the video id and the target's name instead of a time.
            mCommentModel.revertChildComment(videoId, content, commentId, toName, userId, new Published(true));
        }
    }

    @Override
    public void loadDataSucceed(Comment comment) {
        mView.loadDataSucceed(comment);
    }

    @Override
    public void loadDataFailed() {
        mView.loadDataFailed();
    }

    @Override
    public void loadDataNoMore() {
        // No more comment pages is its own outcome, separate from a failed load.
        mView.loadDataNoMore();
    }

    @Override
    public void isLoadBannerAdResponseSucceed(Banner banner) {
        mView.isLoadBannerAdResponseSucceed(banner);
    }

    @Override
    public void isLoadBannerAdResponseFailed() {
        mView.isLoadBannerAdResponseFailed();
    }

    @Override
    public void thunpUpSucceed(String count, View likeView, View countView) {
        mView.thunpUpSucceed(count, likeView, countView);
    }

    @Override
    public void noThunpUpSucceed(String count, View likeView, View countView) {
        mView.noThunpUpSucceed(count, likeView, countView);
    }

    @Override
    public void thunpUpFailed() {
        mView.thunpUpFailed();
    }

    @Override
    public void loadCommentSucceed(Comment comment) {
        mView.childCommentSucceed(comment);
    }

    @Override
    public void loadCommentFailed() {
        mView.childCommentFailed();
    }

    /**
     * This callback means there are no more replies, and it maps to childCommentNoMore rather than
     * to a failure.
     */
    @Override
    public void loadNoCommentFailed() {
        mView.childCommentNoMore();
    }

    /** Hands a written comment (or reply) to the view. */
    private class Published implements OnPublishListener {
        /**
         * True for replies, whose success goes to childPublishSucceed; false for top-level
         * comments.
         */
        private final boolean mReply;

        Published(boolean reply) {
            mReply = reply;
        }

        @Override
        public void publishSucceed(Comment comment) {
            if (mReply) {
                mView.childPublishSucceed(comment);
            } else {
                mView.publishSucceed(comment);
            }
        }

        @Override
        public void publishFailed(String msg) {
            // Comments and replies share the view's single failure and logged-out paths.
            mView.publishFailed(msg);
        }

        @Override
        public void isNoLogin() {
            mView.isNoLogin();
        }
    }
}
