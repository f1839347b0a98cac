/*
 * Fetches a channel list from a path fixed at construction, then hands the parsed HomeTitleBean,
 * or a failure, to the listener.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.HomeTitleBean;
import com.valnodex.doutoutiao.model.listener.OnHomeTitleListener;
import com.valnodex.doutoutiao.model.listener.model.HomeTitleModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * Loads a list of channels: the home news channels or the video channels, by the path given.
 */
public class HomeTitleModelImpl implements HomeTitleModel {

    /**
     * Set once in the constructor, so one instance always serves the channel set its creator chose
     * by path.
     */
    private final String mPath;

    public HomeTitleModelImpl(String path) {
        mPath = path;
    }

    @Override
    public void homeTitleList(final OnHomeTitleListener homeTitleListener) {
        // An empty parameter map is sent, so the path alone decides what comes back.
        HttpUtils.post(mPath, HttpUtils.params(), HomeTitleBean.class, new HttpUtils.Callback<HomeTitleBean>() {
            @Override
            public void onSucceed(HomeTitleBean bean) {
                homeTitleListener.loadDataSucceed(bean);
            }

            @Override
            public void onFailed() {
                homeTitleListener.loadDataFailed();
            }
        });
    }
}
