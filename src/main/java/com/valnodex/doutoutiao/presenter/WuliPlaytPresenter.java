/*
 * Serves the short-video play screen through one model, with this presenter as the listener for
 * all seven listener interfaces. There are two kinds of like: wuliThunpUp for the video itself and
 * thunpUp for a comment or reply. Both are stopped by loggedOut when no user id is set. Replies
 * are stamped with now(). Comments, reply pages and the banner are requested as given, and almost
 * every callback is passed to the view method of the same or a matching name.
 */
package com.valnodex.doutoutiao.presenter;

import android.view.View;

import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.impl.WuliPlayModelImpl;
import com.valnodex.doutoutiao.model.listener.OnChildCommentListener;
import com.valnodex.doutoutiao.model.listener.OnChildPublishListener;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnWuliThunpUpListener;
import com.valnodex.doutoutiao.model.listener.model.WuliPlayModel;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IWuliPlayView;

/**
 * 物理播放: the playing video's like, its comments and their replies. Likes while logged out go to
 * the login screen; the model does that for comments and replies.
 */
public class WuliPlaytPresenter implements OnCommentListener, OnLoadBannerAdListener, OnPublishListener,
        OnChildCommentListener, OnChildPublishListener, OnThunpUpListener, OnWuliThunpUpListener {
    private final IWuliPlayView mView;
    private final WuliPlayModel mModel = new WuliPlayModelImpl();

    public WuliPlaytPresenter(IWuliPlayView view) {
        mView = view;
    }

    /**
     * The shared login gate: with no user id it tells the view isNoLogin and returns true, so the
     * caller skips the model.
     */
    private boolean loggedOut() {
        if (LoginStateUtils.getInstance().getUserId() == null) {
            mView.isNoLogin();
            return true;
        }
        return false;
    }

    /**
     * Milliseconds as a plain decimal string, not a formatted date.
     */
    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * The video's own like; the answer comes back through the isWuli callbacks.
     */
    public void wuliThunpUp(View likeView, View countView, String id, int type) {
        if (!loggedOut()) {
            mModel.wuliThunpUp(id, likeView, countView, type, this);
        }
    }

    /**
     * A comment or reply like; the answer comes back through thunpUpSucceed, noThunpUpSucceed or
     * thunpUpFailed.
     */
    public void thunpUp(String id, View likeView, View countView, int type) {
        if (!loggedOut()) {
            mModel.thunpUp(id, likeView, countView, type, this);
        }
    }

    public void getBanberAd() {
        mModel.loadBannerAd(this);
    }

    public void loadComment(String id, int page, int type) {
        // The type is the caller's, whereas publish always uses VIDEO_COMMENT_TYPE.
        mModel.commentData(id, type, page, this);
    }

    /** Kept under the type the comments are loaded by. */
    public void publish(String content, String id) {
        mModel.publish(content, id, Constants.VIDEO_COMMENT_TYPE, this);
    }

    public void revertComment(String commentId, String content, String wuliId) {
        // Only the comment id, the content and the current time reach the model.
        mModel.revertComment(commentId, content, now(), this);
    }

    public void revertChildComment(String replyId, String content, String wuliId, String commentId) {
        // The model gets the reply being answered, its parent comment and the current time.
        mModel.revertChildComment(replyId, content, commentId, now(), this);
    }

    public void childComment(String wuliId, String commentId, int page) {
        mModel.currentCommentAll(wuliId, commentId, page, this);
    }

    @Override
    public void loadCommentSucceed(Comment comment) {
        // Comment pages arrive at the view's loadDataSucceed, not at a loadComment-named method.
        mView.loadDataSucceed(comment);
    }

    @Override
    public void loadCommentFailed() {
        mView.loadCommentFailed();
    }

    @Override
    public void loadNoCommentFailed() {
        mView.loadNoCommentFailed();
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
    public void publishSucceed(Comment comment) {
        mView.publishSucceed(comment);
    }

    @Override
    public void publishFailed(String msg) {
        // The view's publishFailed takes no argument, so msg goes no further.
        mView.publishFailed();
    }

    @Override
    public void isNoLogin() {
        mView.isNoLogin();
    }

    @Override
    public void isChildCommentResponseSucceed(Comment comment) {
        mView.isChildCommentResponseSucceed(comment);
    }

    @Override
    public void isChildCommentResponseFailed() {
        mView.isChildCommentResponseFailed();
    }

    @Override
    public void isNoChildCommentResponseFailed() {
        mView.isNoChildCommentResponseFailed();
    }

    @Override
    public void isChildPublishResponseSucceed(Comment comment, int state) {
        // The state value is passed through unchanged; its meaning is decided by the model and the
        // view.
        mView.isChildPublishResponseSucceed(comment, state);
    }

    @Override
    public void isChildPublishResponseFailed() {
        mView.isChildPublishResponseFailed();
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
    public void isWuliThunpUpResponseSucceed(String zanNum, View likeView, View countView) {
        // zanNum is the like count the model returns, shown in countView.
        mView.isWuliThunpUpResponseSucceed(zanNum, likeView, countView);
    }

    @Override
    public void isWuliNoThunpUpResponseSucceed(String zanNum, View likeView, View countView) {
        mView.isWuliNoThunpUpResponseSucceed(zanNum, likeView, countView);
    }

    @Override
    public void isWuliThunpUpResponseFailed() {
        mView.isWuliThunpUpResponseFailed();
    }
}
