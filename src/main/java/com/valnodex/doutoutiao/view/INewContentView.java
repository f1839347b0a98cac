/*
 * Callback contract for the news-content screen. It gathers the article, comment, publish, like
 * and banner listeners into one type and adds the reply callbacks.
 */
package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnLoadCommentListener;
import com.valnodex.doutoutiao.model.listener.OnNewContentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;

/** 新闻内容: the article, its comments, likes, the banner ad and a comment's replies. */
public interface INewContentView extends OnNewContentListener, OnLoadCommentListener, OnPublishListener,
        OnThunpUpListener, OnLoadBannerAdListener {
    /**
     * Replies of one comment arrive as a Comment, a failed request, or none at all.
     * childPublishSucceed carries a Comment when a reply publish succeeds.
     */
    void childCommentSucceed(Comment comment);
    void childCommentFailed();
    void noChildComment();
    void childPublishSucceed(Comment comment);
}
