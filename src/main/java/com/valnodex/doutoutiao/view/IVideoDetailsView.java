/*
 * Callback contract for a video's detail screen. It has one method for each outcome of the
 * comment, reply, like and banner requests, plus isNoLogin for actions that need a user.
 */
package com.valnodex.doutoutiao.view;

import android.view.View;

import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;

/** 视频详情: a video's comments, their replies and likes, and the banner ad. */
public interface IVideoDetailsView {
    void loadDataSucceed(Comment comment);
    void loadDataFailed();
    void loadDataNoMore();
    void publishSucceed(Comment comment);
    void publishFailed(String msg);
    /**
     * Both like outcomes carry the new count together with the like view and count view it belongs
     * to, so the implementer can update that item directly.
     */
    void thunpUpSucceed(String count, View likeView, View countView);
    void noThunpUpSucceed(String count, View likeView, View countView);
    void thunpUpFailed();
    void isLoadBannerAdResponseSucceed(Banner banner);
    void isLoadBannerAdResponseFailed();
    void childCommentSucceed(Comment comment);
    void childCommentFailed();
    void childCommentNoMore();
    void childPublishSucceed(Comment comment);
    void isNoLogin();
}
