package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.PublishWuli;

/** Answers PublishWulisModel.getPublishWulis with a page of the user's wulis. */
public interface OnPublishWulisListener {
    void loadDataSucceed(PublishWuli publishWuli);
    void loadDataFailed();
    void isNoLogin();
}
