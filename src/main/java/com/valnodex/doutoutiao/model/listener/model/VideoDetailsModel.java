/*
 * Declares paged details loading by id and type, a banner ad load, comment posting and thunpUp.
 * Every call returns void and reports through a listener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import android.view.View;

import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.OnPublishListener;
import com.valnodex.doutoutiao.model.listener.OnThunpUpListener;
import com.valnodex.doutoutiao.model.listener.OnVideoDetailsListener;

/**
 * 该接口方法是“详情界面”需要的网络请求接口
 *
 */

public interface VideoDetailsModel {
    /**
     * Both type and page travel with the id, so one call covers one type and one page.
     */
    void videoDetailsData(String id, int type, int page, OnVideoDetailsListener onVideoDetailsListener);
    /**
     * Takes no id, only the listener.
     */
    void loadBannerAd(OnLoadBannerAdListener onLoadBannerAdListener);
    /**
     * Takes the video id, where NewContentModel.publish takes userId.
     */
    void publish(String content, String videoId, int type, OnPublishListener onPublishListener);
    /**
     * The parameter shape matches NewContentModel.thunpUp.
     */
    void thunpUp(String id, int type, View likeView, View countView, OnThunpUpListener onThunpUpListener);
}
