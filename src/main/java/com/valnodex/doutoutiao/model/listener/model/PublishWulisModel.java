package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPublishWulisListener;

/**
 * 发布物理界面从服务端获取数据
 *
 */

public interface PublishWulisModel {
    /**
     * page is an int, and the wuli data returns only via the listener.
     */
    void getPublishWulis(int page,OnPublishWulisListener listener);
}
