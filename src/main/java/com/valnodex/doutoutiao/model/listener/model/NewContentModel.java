/*
 * Declares paged content loading, comment loading, posting and thunpUp. Each returns void and
 * hands its outcome to its own listener type.
 */
package com.valnodex.doutoutiao.model.listener.model;

import android.view.View;

import com.valnodex.doutoutiao.model.listener.OnLoadCommentListener;
import com.valnodex.doutoutiao.model.listener.OnNewContentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;

/**
 * 该接口是用于获取新闻内容时所需要的方法
 *
 */

public interface NewContentModel {
    void newContentData(String id, int page, int pageSize, OnNewContentListener onNewContentListener);
    /**
     * noReadCount travels with page, so every comment load carries both numbers.
     */
    void loadComment(String id, int page, int noReadCount, OnLoadCommentListener onLoadCommentListener);
    void publish(String content, String userId, int type, OnPublishListener onPublishListener);
    /**
     * Takes likeView and countView, so the caller must have those views at hand, not only the id.
     */
    void thunpUp(String id, int type, View likeView, View countView, OnThunpUpListener onThunpUpListener);
}
