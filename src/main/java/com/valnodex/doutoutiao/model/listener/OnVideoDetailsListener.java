package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Comment;

/** Answers VideoDetailsModel.videoDetailsData with one page of a video's comments (NoMore: empty page). */
public interface OnVideoDetailsListener {
    void loadDataSucceed(Comment comment);
    void loadDataFailed();
    void loadDataNoMore();
}
