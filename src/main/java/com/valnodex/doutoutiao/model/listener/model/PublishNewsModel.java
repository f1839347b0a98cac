package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPublishNewsListener;

/**
 * 发布图文界面获取数据
 *
 */

public interface PublishNewsModel {
    /**
     * page is an int, and the news data returns only via the listener.
     */
    void getPublishNews(int page, OnPublishNewsListener listener);
}
