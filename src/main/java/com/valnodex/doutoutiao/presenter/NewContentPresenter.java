/*
 * Gathers the article screen's requests. Content, comments, likes and publishing go through
 * NewContentModelImpl with the view itself as the listener. Reply pages and replies go through a
 * CommentModelImpl, with small adapters that map its callbacks onto the view's child-comment
 * methods. Publishing and likes use Constants.NEW_COMMENT_TYPE.
 */
package com.valnodex.doutoutiao.presenter;

import android.view.View;

import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.impl.AdModelImpl;
import com.valnodex.doutoutiao.model.impl.CommentModelImpl;
import com.valnodex.doutoutiao.model.impl.NewContentModelImpl;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.INewContentView;

/**
 * The article screen's requests: content, comments, likes, the banner, and replies to a comment.
 */
public class NewContentPresenter {

    private final INewContentView mView;
    private final NewContentModelImpl mModel = new NewContentModelImpl();
    private final CommentModelImpl mCommentModel = new CommentModelImpl();

    public NewContentPresenter(INewContentView view) {
        mView = view;
    }

    public void loadContent(String id) {
        // One call starts both the content request and the banner request, and the view gets each
        // answer through its own callbacks.
        mModel.newContentData(id, 1, 100, mView);
        new AdModelImpl().loadBannerAd(mView);
    }

    public void loadComment(String id, int page) {
        mModel.loadComment(id, page, 0, mView);
    }

    public void publish(String content) {
        mModel.publish(content, LoginStateUtils.getInstance().getUserId(), Constants.NEW_COMMENT_TYPE, mView);
    }

    public void thunpUp(String id, View likeView, View countView) {
        mModel.thunpUp(id, Constants.NEW_COMMENT_TYPE, likeView, countView, mView);
    }

    public void replies(String newsId, String commentId, int page) {
        // The adapter maps the generic comment callbacks onto the view's child-comment ones; an
        // empty page becomes noChildComment, not a failure.
        mCommentModel.currentCommentAll(newsId, commentId, page, new OnCommentListener() {
            @Override
            public void loadCommentSucceed(Comment comment) {
                mView.childCommentSucceed(comment);
            }

            @Override
            public void loadCommentFailed() {
                mView.childCommentFailed();
            }

            @Override
            public void loadNoCommentFailed() {
                mView.noChildComment();
            }
        });
    }

    /** A reply to the comment, or with toName to that user's reply under it. */
    public void reply(String newsId, String commentId, String toName, String content) {
        // Read once and used for whichever kind of reply is chosen below.
        String userId = LoginStateUtils.getInstance().getUserId();
        // One listener serves both kinds of reply. Success goes to childPublishSucceed, while
        // failures and a missing login reuse the view's top-level publish handlers.
        OnPublishListener listener = new OnPublishListener() {
            @Override
            public void publishSucceed(Comment comment) {
                mView.childPublishSucceed(comment);
            }

            @Override
            public void publishFailed(String msg) {
                mView.publishFailed(msg);
            }

            @Override
            public void isNoLogin() {
                mView.isNoLogin();
            }
        };
        // A null toName makes this a reply to the comment itself. Any other value, such as a
        // user's name, makes it a reply to that user's reply, and the news id and toName are sent
        // as well.
        if (toName == null) {
            mCommentModel.revertComment(commentId, content, userId, null, Constants.NEW_COMMENT_TYPE, listener);
        } else {
            mCommentModel.revertChildComment(newsId, content, commentId, toName, userId, listener);
        }
    }
}
