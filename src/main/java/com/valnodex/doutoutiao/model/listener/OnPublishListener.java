package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers a comment with the item's comments after it, or a publication (comment null). */
public interface OnPublishListener {
    void publishSucceed(Comment comment);
    void publishFailed(String msg);
    void isNoLogin();
}
