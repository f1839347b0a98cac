/*
 * Declares the actions tied to user taps: reading login state, the click itself, the goTo calls
 * for news, wulis, videos, push interest and feedback, and a data update. Each method returns void
 * and takes its own listener type, so results come back only through callbacks.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnGoToFeedbackListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishNewsListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishVideosListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishWulisListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPushInterestListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;
import com.valnodex.doutoutiao.model.listener.OnUserClickListener;
import com.valnodex.doutoutiao.model.listener.OnUserLoginStateListener;

/**
 * 该方法是用户点击的时候需要做的操作
 *
 */

public interface UserModel {
    void getLoginState(OnUserLoginStateListener listener);
    void userClick(OnUserClickListener listener);
    void goToPublishNews(OnGoToPublishNewsListener listener);
    void goToPublishWulis(OnGoToPublishWulisListener listener);
    void goToPublishVideos(OnGoToPublishVideosListener listener);
    void goToPushInterest(OnGoToPushInterestListener listener);
    void goToFeedback(OnGoToFeedbackListener listener);
    /**
     * Takes a plain Object with OnUpDataUserListener, the same shape as SettingsModel.upData.
     */
    void upData(Object object, OnUpDataUserListener editUserInfoListener);
}
