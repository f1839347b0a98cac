/*
 * Handles the short-video play screen's network work. Comment pages come from /comment/list and
 * reply pages from /comment/replies, replies are posted to /wuli/reply, and likes of the video
 * itself go to /wuli/like. Top-level comments, comment likes and the banner are delegated to
 * CommentModelImpl and AdModelImpl. Every request reads the user id afresh through userId(), and
 * only the reply path checks it before sending.
 */
package com.valnodex.doutoutiao.model.impl;

import android.view.View;

import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.model.listener.OnChildCommentListener;
import com.valnodex.doutoutiao.model.listener.OnChildPublishListener;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnWuliThunpUpListener;
import com.valnodex.doutoutiao.model.listener.model.WuliPlayModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import java.util.Map;

/**
 * Comments, replies, likes and the banner of the playing short video.
 */
public class WuliPlayModelImpl implements WuliPlayModel {

    /**
     * Looked up on each call rather than cached, so requests follow logins and logouts made while
     * the screen is open.
     */
    private static String userId() {
        return LoginStateUtils.getInstance().getUserId();
    }

    @Override
    public void commentData(String id, int type, int page, final OnCommentListener listener) {
        HttpUtils.post("/comment/list", HttpUtils.params("type", type, "id", id, "page", page, "userId", userId()),
                Comment.class, new HttpUtils.Callback<Comment>() {
                    @Override
                    public void onSucceed(Comment bean) {
                        // Null and empty data both go to loadNoCommentFailed, which is separate
                        // from the network-failure callback. The screen can then show an empty
                        // state instead of an error.
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            listener.loadNoCommentFailed();
                        } else {
                            listener.loadCommentSucceed(bean);
                        }
                    }

                    @Override
                    public void onFailed() {
                        listener.loadCommentFailed();
                    }
                });
    }

    @Override
    public void loadBannerAd(OnLoadBannerAdListener listener) {
        new AdModelImpl().loadBannerAd(listener);
    }

    /**
     * type is the comment type the wuli's comments are kept under.
     */
    @Override
    public void publish(String content, String wuliId, int type, OnPublishListener listener) {
        // userId() is read twice, once for the params and once for CommentModelImpl.publish; both
        // give the same value unless the login changes in between.
        CommentModelImpl.publish("/comment/publish", HttpUtils.params("type", type, "id", wuliId,
                "userId", userId(), "content", content), userId(), listener);
    }

    /**
     * Replies to the comment commentId; answers with the comment's first page of replies (state 0).
     */
    @Override
    public void revertComment(String commentId, String revertComment, String time, OnChildPublishListener listener) {
        // State 0 marks the answer as a reply to a top-level comment, so
        // isChildPublishResponseSucceed can tell it apart from a reply to a reply (state 1).
        reply(HttpUtils.params("commentId", commentId, "userId", userId(), "content", revertComment, "time", time), 0, listener);
    }

    @Override
    public void currentCommentAll(String wuliId, String commentId, int page, final OnChildCommentListener listener) {
        // wuliId is not sent; replies are looked up by commentId and page alone.
        HttpUtils.post("/comment/replies", HttpUtils.params("commentId", commentId, "page", page, "userId", userId()),
                Comment.class, new HttpUtils.Callback<Comment>() {
                    @Override
                    public void onSucceed(Comment bean) {
                        if (bean.getData() == null || bean.getData().isEmpty()) {
                            listener.isNoChildCommentResponseFailed();
                        } else {
                            listener.isChildCommentResponseSucceed(bean);
                        }
                    }

                    @Override
                    public void onFailed() {
                        listener.isChildCommentResponseFailed();
                    }
                });
    }

    /**
     * Replies to the reply replyId under the comment commentId (state 1).
     */
    @Override
    public void revertChildComment(String replyId, String revertComment, String commentId, String time,
                                   OnChildPublishListener listener) {
        // Differs from revertComment only by adding replyId next to commentId. The caller's time
        // string is passed through unchanged.
        reply(HttpUtils.params("commentId", commentId, "replyId", replyId, "userId", userId(), "content", revertComment,
                "time", time), 1, listener);
    }

    /**
     * Shared sender for both reply kinds. It refuses to post without a logged-in user, and it
     * hands state back with the server's answer so the single listener knows which kind of reply
     * succeeded.
     */
    private void reply(Map<String, Object> params, final int state, final OnChildPublishListener listener) {
        // The check comes before the request: with nobody logged in, no request is made and only
        // isNoLogin fires.
        if (userId() == null) {
            listener.isNoLogin();
            return;
        }
        HttpUtils.post("/wuli/reply", params, Comment.class, new HttpUtils.Callback<Comment>() {
            @Override
            public void onSucceed(Comment bean) {
                listener.isChildPublishResponseSucceed(bean, state);
            }

            @Override
            public void onFailed() {
                listener.isChildPublishResponseFailed();
            }
        });
    }

    @Override
    public void thunpUp(String id, View likeView, View countView, int type, OnThunpUpListener listener) {
        CommentModelImpl.like(id, userId(), likeView, countView, listener);
    }

    /**
     * Toggles the user's like of the wuli. As the listener's names go, "ThunpUp" leaves it unliked
     * and "NoThunpUp" liked.
     */
    @Override
    public void wuliThunpUp(String id, final View likeView, final View countView, int type,
                            final OnWuliThunpUpListener listener) {
        HttpUtils.post("/wuli/like", HttpUtils.params("id", id, "userId", userId()), Wuli.class,
                new HttpUtils.Callback<Wuli>() {
                    @Override
                    public void onSucceed(Wuli bean) {
                        // Only the first data item is read. If its res is 1,
                        // isWuliNoThunpUpResponseSucceed is called; any other value calls
                        // isWuliThunpUpResponseSucceed. Either way the listener gets tp_nub as the
                        // count, plus the caller's views, which are final so the callback can hand
                        // them back.
                        Wuli.DataBean item = bean.getData().get(0);
                        if (item.getRes() == 1) {
                            listener.isWuliNoThunpUpResponseSucceed(item.getTp_nub(), likeView, countView);
                        } else {
                            listener.isWuliThunpUpResponseSucceed(item.getTp_nub(), likeView, countView);
                        }
                    }

                    @Override
                    public void onFailed() {
                        listener.isWuliThunpUpResponseFailed();
                    }
                });
    }
}
