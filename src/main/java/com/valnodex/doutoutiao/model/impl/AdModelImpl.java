/*
 * Sends two requests through HttpUtils.post. One reports a view of the ad with the given id and
 * ignores the answer. The other fetches the banner and passes it to the listener only when the
 * banner has data.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.listener.OnLoadBannerAdListener;
import com.valnodex.doutoutiao.model.listener.model.AdModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * Counts views of ads and loads the banner ad.
 */
public class AdModelImpl implements AdModel {

    @Override
    public void adCount(String id) {
        // The answer is parsed as a plain Object and both callbacks are empty, so a failed count
        // is dropped without notice.
        HttpUtils.post("/ad/count", HttpUtils.params("id", id), Object.class, new HttpUtils.Callback<Object>() {
            @Override
            public void onSucceed(Object bean) {
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public void loadBannerAd(final OnLoadBannerAdListener listener) {
        HttpUtils.post("/ad/banner", HttpUtils.params(), Banner.class, new HttpUtils.Callback<Banner>() {
            @Override
            public void onSucceed(Banner bean) {
                // A banner answer without data is reported as a failure, so
                // isLoadBannerAdResponseSucceed never receives a bean whose getData is null.
                if (bean.getData() == null) {
                    listener.isLoadBannerAdResponseFailed();
                } else {
                    listener.isLoadBannerAdResponseSucceed(bean);
                }
            }

            @Override
            public void onFailed() {
                listener.isLoadBannerAdResponseFailed();
            }
        });
    }
}
