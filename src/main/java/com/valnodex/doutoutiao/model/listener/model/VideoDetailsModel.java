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
    void videoDetailsData(String id, int type, int page, OnVideoDetailsListener onVideoDetailsListener);
    void loadBannerAd(OnLoadBannerAdListener onLoadBannerAdListener);
    /**
     * position is an int here, where NewContentModel.publish takes userId and type.
     */
    void publish(String reply_title, String videoId, int position, OnPublishListener onPublishListener);
    /**
     * id1 is a View, not an id; the parameter shape matches NewContentModel.thunpUp.
     */
    void thunpUp(String id, int type, View id1, View no_thun, OnThunpUpListener onThunpUpListener);
}
