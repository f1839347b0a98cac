package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers CommentModel.currentCommentAll / WuliPlayModel.commentData with a page of comments. */
public interface OnCommentListener {
    void loadCommentSucceed(Comment comment);
    void loadCommentFailed();
    void loadNoCommentFailed();
}
