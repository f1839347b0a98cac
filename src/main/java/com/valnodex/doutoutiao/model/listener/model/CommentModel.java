package com.valnodex.doutoutiao.model.listener.model;

import android.view.View;

import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;

/**
 * 该接口的方法是评论视频内容需要的方法
 *
 */

public interface CommentModel {
    void revertComment(String commentId, String revertComment, String userId, String time, int type, OnPublishListener commentListener);
    void currentCommentAll(String videoId, String currentCommentId, int page, OnCommentListener getListener);
    /**
     * Also needs two views, likeView and countView, so this request cannot be made without them at
     * hand.
     */
    void thunpUp(String id, String userId, int type, View likeView, View countView, OnThunpUpListener thunpUpListener);
    /**
     * The reply is aimed by commentId and toName, where revertComment takes time and type
     * instead.
     */
    void revertChildComment(String videoId, String revertComment, String commentId, String toName, String userId, OnPublishListener commentListener);
}
