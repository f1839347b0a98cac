package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers WuliPlayModel.revertComment (state 0) / revertChildComment (state 1) with the replies. */
public interface OnChildPublishListener {
    void isChildPublishResponseSucceed(Comment comment, int state);
    void isChildPublishResponseFailed();
    void isNoLogin();
}
