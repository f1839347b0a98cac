/*
 * Sends comment replies and like toggles to the server through HttpUtils.post, and reports each
 * outcome to the listener passed in. Both reply methods build a parameter map and pass it through
 * reply into the package-visible publish. NewContentModelImpl also calls publish for new comments.
 * thunpUp goes through like, which NewContentModelImpl shares as well. The reply list is fetched
 * with the user id held by LoginStateUtils, and an answer with no data is kept apart from a failed
 * request.
 */
package com.valnodex.doutoutiao.model.impl;

import android.view.View;

import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.listener.OnCommentListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.model.CommentModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import java.util.Map;

/**
 * Replies to comments, lists them and toggles likes of comments and replies.
 */
public class CommentModelImpl implements CommentModel {

    /**
     * Replies to the comment whose id comes first; time and type go along with it.
     */
    @Override
    public void revertComment(String commentId, String revertComment, String userId, String time, int type,
                              OnPublishListener commentListener) {
        // Besides the fields a child reply sends, this reply carries time and type. The userId
        // passed here is also the one publish checks for a login, so a null userId ends in
        // isNoLogin and no request is made.
        reply(HttpUtils.params("commentId", commentId, "userId", userId, "content", revertComment, "time", time,
                "type", type), userId, commentListener);
    }

    @Override
    public void currentCommentAll(String videoId, String currentCommentId, int page, final OnCommentListener getListener) {
        // Asks for one page of the replies under currentCommentId. The user id comes from
        // LoginStateUtils, not from a parameter.
        HttpUtils.post("/comment/replies", HttpUtils.params("commentId", currentCommentId, "page", page,
                "userId", LoginStateUtils.getInstance().getUserId()), Comment.class, new HttpUtils.Callback<Comment>() {
            @Override
            public void onSucceed(Comment bean) {
                // A null or empty data list goes to loadNoCommentFailed, so the screen can tell
                // "no replies yet" from a failed request, which goes to loadCommentFailed instead.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    getListener.loadNoCommentFailed();
                } else {
                    getListener.loadCommentSucceed(bean);
                }
            }

            @Override
            public void onFailed() {
                getListener.loadCommentFailed();
            }
        });
    }

    @Override
    public void thunpUp(String id, String userId, int type, final View likeView, final View countView,
                        final OnThunpUpListener thunpUpListener) {
        // Delegates to like, so comments here and in NewContentModelImpl share the same toggle
        // request and the same mapping of the answer to callbacks.
        like(id, userId, likeView, countView, thunpUpListener);
    }

    @Override
    public void revertChildComment(String videoId, String revertComment, String commentId, String toName, String userId,
                                   OnPublishListener commentListener) {
        // A reply to a reply sends toName in place of time and type. Otherwise it takes the same
        // path through reply and publish as revertComment.
        reply(HttpUtils.params("commentId", commentId, "userId", userId, "content", revertComment, "toName", toName),
                userId, commentListener);
    }

    private void reply(Map<String, Object> params, String userId, OnPublishListener listener) {
        // Replies to comments and replies to replies all post to this one path; only the parameter
        // map differs.
        publish("/comment/reply", params, userId, listener);
    }

    /**
     * Posts a comment or a reply for the user; without a user the listener hears isNoLogin.
     */
    static void publish(String path, Map<String, Object> params, String userId, final OnPublishListener listener) {
        // The login check rests only on the userId argument. A null value stops here before any
        // request, and the listener gets isNoLogin rather than publishFailed.
        if (userId == null) {
            listener.isNoLogin();
            return;
        }
        // The answer is parsed as Comment and handed whole to publishSucceed.
        HttpUtils.post(path, params, Comment.class, new HttpUtils.Callback<Comment>() {
            @Override
            public void onSucceed(Comment bean) {
                listener.publishSucceed(bean);
            }

            @Override
            public void onFailed() {
                // Every failure gets the same fixed message, whatever its cause.
                listener.publishFailed("评论失败");
            }
        });
    }

    /**
     * Toggles the user's like of a comment or reply. The listener's names are the screens': the
     * "succeed" answer leaves it unliked, the "no" answer liked.
     */
    static void like(String id, String userId, final View likeView, final View countView, final OnThunpUpListener listener) {
        // The client sends only the item id and the user id, not the current like state, so the
        // server's answer decides which way the toggle went.
        HttpUtils.post("/comment/like", HttpUtils.params("id", id, "userId", userId), Comment.class,
                new HttpUtils.Callback<Comment>() {
                    @Override
                    public void onSucceed(Comment bean) {
                        // Only the first data entry is read. Its res field selects the callback,
                        // and its tp_nub is the count handed on.
                        Comment.DataBean item = bean.getData().get(0);
                        // Example: res "1" with tp_nub 5 calls noThunpUpSucceed(5, likeView,
                        // countView), while any other res, null included, calls thunpUpSucceed.
                        // Calling "1".equals keeps a null res from throwing.
                        if ("1".equals(item.getRes())) {
                            // The two views go back exactly as received, which ties the answer to
                            // the row the call was made for.
                            listener.noThunpUpSucceed(item.getTp_nub(), likeView, countView);
                        } else {
                            listener.thunpUpSucceed(item.getTp_nub(), likeView, countView);
                        }
                    }

                    @Override
                    public void onFailed() {
                        listener.thunpUpFailed();
                    }
                });
    }
}
