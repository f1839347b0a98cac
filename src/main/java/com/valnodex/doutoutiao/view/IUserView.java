/*
 * Callback contract for the user center: login state reported in two forms, one method for each
 * entry the screen can go to, and login-dependent variants for updating user data.
 */
package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Login;

/** 用户中心: login state and where each entry leads. */
public interface IUserView {
    void isLogin(Login.DataBean bean);
    void isNoLogin();
    void isLoginState();
    void isNoLoginState();
    void isGoToPublishNews();
    void isGoToPublishVideos();
    void isGoToPublishWulis();
    void isGoToPushInterest();
    void isGoToFeedback();
    void isUpDataUserLogin();
    void isNoUpDataUserLogin();
}
