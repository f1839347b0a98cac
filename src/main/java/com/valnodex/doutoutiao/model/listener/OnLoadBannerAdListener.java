package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Banner;

/** Answers loadBannerAd with the banner ad to show. */
public interface OnLoadBannerAdListener {
    void isLoadBannerAdResponseSucceed(Banner banner);
    void isLoadBannerAdResponseFailed();
}
