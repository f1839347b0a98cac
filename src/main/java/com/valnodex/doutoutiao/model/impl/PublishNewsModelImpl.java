/*
 * Reads the user id from LoginStateUtils and reports isNoLogin, with no request, when it is null.
 * Otherwise it posts the page number and hands the parsed PublishNews, or a failure, to the
 * listener.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.PublishNews;
import com.valnodex.doutoutiao.model.listener.OnPublishNewsListener;
import com.valnodex.doutoutiao.model.listener.model.PublishNewsModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Asks for a page of the logged-in user's published news.
 */
public class PublishNewsModelImpl implements PublishNewsModel {

    @Override
    public void getPublishNews(int page, final OnPublishNewsListener listener) {
        String userId = LoginStateUtils.getInstance().getUserId();
        // Only null counts as logged out. Because the check runs first, a logged-out user never
        // reaches loadDataFailed.
        if (userId == null) {
            listener.isNoLogin();
            return;
        }
        // page is forwarded unchanged. Unlike RecommendModelImpl, an empty page is not told apart
        // here; the listener receives it through loadDataSucceed.
        HttpUtils.post("/publish/news/list", HttpUtils.params("userId", userId, "page", page), PublishNews.class,
                new HttpUtils.Callback<PublishNews>() {
                    @Override
                    public void onSucceed(PublishNews bean) {
                        listener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
