package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers WuliPlayModel.currentCommentAll with one page of replies to a comment (No...: empty page). */
public interface OnChildCommentListener {
    void isChildCommentResponseSucceed(Comment comment);
    void isChildCommentResponseFailed();
    void isNoChildCommentResponseFailed();
}
