/*
 * Declares the requests behind the wuli play view: paged comments, a banner ad, posting, replies,
 * loading the replies under a comment, and two thunpUp variants. Every call returns void and
 * answers through a listener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import android.view.View;

import com.valnodex.doutoutiao.model.listener.OnChildCommentListener;
import com.valnodex.doutoutiao.model.listener.OnChildPublishListener;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnWuliThunpUpListener;

/**
 * 该接口方法是“物理播放界面”需要的网络请求接口
 */
public interface WuliPlayModel {
    /**
     * Pages comments by id together with an int type, unlike currentCommentAll, which pages by
     * wuliId and commentId.
     */
    void commentData(String id, int type, int page, OnCommentListener onCommentListener);
    void loadBannerAd(OnLoadBannerAdListener onLoadBannerAdListener);
    void publish(String content, String wuliId, int type, OnPublishListener onPublishListener);
    /**
     * Takes no replyId; revertChildComment adds one, with the same listener type.
     */
    void revertComment(String commentId, String revertComment, String time, OnChildPublishListener listener);
    /**
     * Both wuliId and commentId are needed, and the page arrives through OnChildCommentListener
     * rather than OnCommentListener.
     */
    void currentCommentAll(String wuliId, String commentId, int page, OnChildCommentListener onChildCommentListener);
    void revertChildComment(String replyId, String revertComment, String commentId, String time, OnChildPublishListener listener);
    /**
     * Unlike NewContentModel.thunpUp, the int type comes after the two views here.
     */
    void thunpUp(String id, View likeView, View countView, int type, OnThunpUpListener onThunpUpListener);
    /**
     * Keeps the same argument order as thunpUp but reports through OnWuliThunpUpListener.
     */
    void wuliThunpUp(String id, View likeView, View countView, int type, OnWuliThunpUpListener onThunpUpListener);
}
