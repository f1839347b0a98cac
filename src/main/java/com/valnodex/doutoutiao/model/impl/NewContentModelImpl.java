/*
 * Loads an article's content pages and its comment pages, and publishes and likes comments on it.
 * Both load methods record the article id in mId, and publish sends whichever id was recorded
 * last. A load must therefore run before publish; until then mId is null. Publishing and liking
 * reuse CommentModelImpl's package-visible publish and like.
 */
package com.valnodex.doutoutiao.model.impl;

import android.view.View;

import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.NewContentBean;
import com.valnodex.doutoutiao.model.listener.OnLoadCommentListener;
import com.valnodex.doutoutiao.model.listener.OnNewContentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.model.NewContentModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * An article's paragraphs and its comments; publish comments on the article last loaded.
 */
public class NewContentModelImpl implements NewContentModel {

    /**
     * Shared by both loads and by publish. Only the latest id is kept, so loading a second article
     * sends later publishes to that article.
     */
    private String mId;

    @Override
    public void newContentData(String id, int page, int pageSize, final OnNewContentListener onNewContentListener) {
        // Recorded before the request goes out, so it holds even if this load fails.
        mId = id;
        // page and pageSize are forwarded as given, with no range check here.
        HttpUtils.post("/news/content", HttpUtils.params("id", id, "page", page, "pageSize", pageSize),
                NewContentBean.class, new HttpUtils.Callback<NewContentBean>() {
                    @Override
                    public void onSucceed(NewContentBean bean) {
                        onNewContentListener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        onNewContentListener.loadDataFailed();
                    }
                });
    }

    @Override
    public void loadComment(String id, int page, int noReadCount, final OnLoadCommentListener onLoadCommentListener) {
        mId = id;
        // Comments are always listed with Constants.NEW_COMMENT_TYPE, along with the user id from
        // LoginStateUtils.
        HttpUtils.post("/comment/list", HttpUtils.params("type", Constants.NEW_COMMENT_TYPE, "id", id, "page", page,
                "userId", LoginStateUtils.getInstance().getUserId()), Comment.class, new HttpUtils.Callback<Comment>() {
            @Override
            public void onSucceed(Comment bean) {
                // Same split as the reply list in CommentModelImpl: null or empty data means no
                // comments, not a failure.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    onLoadCommentListener.loadNoCommentFailed();
                } else {
                    onLoadCommentListener.loadCommentSucceed(bean);
                }
            }

            @Override
            public void onFailed() {
                onLoadCommentListener.loadCommentFailed();
            }
        });
    }

    @Override
    public void publish(String content, String userId, int type, OnPublishListener onPublishListener) {
        // Here the type comes from the caller, while loadComment always uses NEW_COMMENT_TYPE. The
        // userId argument both goes into the map and drives publish's login check.
        CommentModelImpl.publish("/comment/publish", HttpUtils.params("type", type, "id", mId, "userId", userId,
                "content", content), userId, onPublishListener);
    }

    @Override
    public void thunpUp(String id, int type, View likeView, View countView, OnThunpUpListener onThunpUpListener) {
        // The user id is read from LoginStateUtils at call time, unlike publish, which takes it as
        // a parameter.
        CommentModelImpl.like(id, LoginStateUtils.getInstance().getUserId(), likeView, countView, onThunpUpListener);
    }
}
