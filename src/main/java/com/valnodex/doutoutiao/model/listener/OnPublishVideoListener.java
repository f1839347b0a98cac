package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.PublishVideos;

/** Answers PublishVideosModel.getPublishVideos with a page of the user's videos. */
public interface OnPublishVideoListener {
    void loadDataSucceed(PublishVideos publishVideos);
    void loadDataFailed();
    void isNoLogin();
}
