package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers NewContentModel.loadComment with a page of comments (NoComment: empty page). */
public interface OnLoadCommentListener {
    void loadCommentSucceed(Comment comment);
    void loadCommentFailed();
    void loadNoCommentFailed();
}
