package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPublishVideoListener;

/**
 * 发布视频界面从服务端获取数据
 *
 */

public interface PublishVideosModel {
    /**
     * page is an int, and the video data returns only via the listener.
     */
    void getPublishVideos(int page,OnPublishVideoListener listener);
}
