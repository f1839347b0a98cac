/*
 * Takes the user id from LoginStateUtils, answers isNoLogin when it is null, and otherwise posts
 * it with the page number. The parsed PublishVideos bean, or a failure, then goes to the listener.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.PublishVideos;
import com.valnodex.doutoutiao.model.listener.OnPublishVideoListener;
import com.valnodex.doutoutiao.model.listener.model.PublishVideosModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Asks for a page of the logged-in user's published videos.
 */
public class PublishVideosModelImpl implements PublishVideosModel {

    @Override
    public void getPublishVideos(int page, final OnPublishVideoListener listener) {
        String userId = LoginStateUtils.getInstance().getUserId();
        // The login test is a null check made before any request, so loadDataFailed only ever
        // reports a failed request.
        if (userId == null) {
            listener.isNoLogin();
            return;
        }
        // The page number goes out as given. An empty page is not separated from a full one and
        // still arrives through loadDataSucceed.
        HttpUtils.post("/publish/video/list", HttpUtils.params("userId", userId, "page", page), PublishVideos.class,
                new HttpUtils.Callback<PublishVideos>() {
                    @Override
                    public void onSucceed(PublishVideos bean) {
                        listener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
