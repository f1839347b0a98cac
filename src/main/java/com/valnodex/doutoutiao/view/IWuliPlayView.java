/*
 * Callback contract for the short-video player. It covers the outcomes of the comment, reply, like
 * and banner requests, progress dialog control, a plain message and a no-login signal.
 */
package com.valnodex.doutoutiao.view;

import android.view.View;

import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;

/** 物理播放: comments, replies, likes and the banner ad of the playing item. */
public interface IWuliPlayView {
    void showProgressDialog();
    void hideProgressDialog();
    void loadDataSucceed(Comment comment);
    void loadCommentFailed();
    void loadNoCommentFailed();
    void publishSucceed(Comment comment);
    void publishFailed();
    /**
     * The like callbacks carry the count and the two views to change, so the implementer needs no
     * lookup; the isWuli variants have the same shape.
     */
    void thunpUpSucceed(String count, View likeView, View countView);
    void noThunpUpSucceed(String count, View likeView, View countView);
    void thunpUpFailed();
    void isChildCommentResponseSucceed(Comment comment);
    void isChildCommentResponseFailed();
    void isNoChildCommentResponseFailed();
    void isChildPublishResponseSucceed(Comment comment, int state);
    void isChildPublishResponseFailed();
    void isWuliThunpUpResponseSucceed(String zanNum, View likeView, View countView);
    void isWuliNoThunpUpResponseSucceed(String zanNum, View likeView, View countView);
    void isWuliThunpUpResponseFailed();
    void isLoadBannerAdResponseSucceed(Banner banner);
    void isLoadBannerAdResponseFailed();
    void msg(String msg);
    void isNoLogin();
}
