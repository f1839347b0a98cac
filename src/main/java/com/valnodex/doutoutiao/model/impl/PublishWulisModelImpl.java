/*
 * Takes the user id from LoginStateUtils, stops with isNoLogin if it is null, and otherwise posts
 * it with the page number. The listener receives the parsed PublishWuli bean or a failure.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.PublishWuli;
import com.valnodex.doutoutiao.model.listener.OnPublishWulisListener;
import com.valnodex.doutoutiao.model.listener.model.PublishWulisModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Asks for a page of the logged-in user's published short videos.
 */
public class PublishWulisModelImpl implements PublishWulisModel {

    @Override
    public void getPublishWulis(int page, final OnPublishWulisListener listener) {
        String userId = LoginStateUtils.getInstance().getUserId();
        // A null user id ends the call here, so no request is ever sent without a user.
        if (userId == null) {
            listener.isNoLogin();
            return;
        }
        // page is forwarded unchanged, and empty pages are handed on as success, so the listener
        // has to check the bean itself.
        HttpUtils.post("/publish/wuli/list", HttpUtils.params("userId", userId, "page", page), PublishWuli.class,
                new HttpUtils.Callback<PublishWuli>() {
                    @Override
                    public void onSucceed(PublishWuli bean) {
                        listener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
