package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.PublishNews;

/** Answers PublishNewsModel.getPublishNews with a page of the user's news. */
public interface OnPublishNewsListener {
    void loadDataSucceed(PublishNews publishNews);
    void loadDataFailed();
    void isNoLogin();
}
