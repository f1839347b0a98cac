package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPushInterstListener;

/**
 * 获取热门推荐
 *
 */

public interface PushInterestModel {
    /**
     * id and isAgree are sent in one call; loadData takes only the listener.
     */
    void upDataPushInterest(String id,boolean isAgree, OnPushInterstListener listener);
    void loadData(OnPushInterstListener listener);
}
