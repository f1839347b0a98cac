/*
 * Turns the saved login held by LoginStateUtils into listener calls for the user page, with no
 * network request. isLogin is true when getLoginState is non-null, and it is the test behind every
 * goTo and update entry. isLogin and upDataUser are package-visible, so SettingsModelImpl gives
 * the same answers. Each method calls exactly one of its listener's two methods.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.listener.OnGoToFeedbackListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishNewsListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishVideosListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishWulisListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPushInterestListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;
import com.valnodex.doutoutiao.model.listener.OnUserClickListener;
import com.valnodex.doutoutiao.model.listener.OnUserLoginStateListener;
import com.valnodex.doutoutiao.model.listener.model.UserModel;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * The user page's entries, answered by the saved login.
 */
public class UserModelImpl implements UserModel {

    static boolean isLogin() {
        // Logged in only means the login state is non-null; nothing about its contents is checked.
        return LoginStateUtils.getInstance().getLoginState() != null;
    }

    @Override
    public void getLoginState(OnUserLoginStateListener listener) {
        // The state is read once and reused, so the object handed to isLogin is the same one the
        // null check saw.
        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        if (login != null) {
            listener.isLogin(login);
        } else {
            listener.isNoLogin();
        }
    }

    @Override
    public void userClick(OnUserClickListener listener) {
        if (isLogin()) {
            listener.isLoginState();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void goToPublishNews(OnGoToPublishNewsListener listener) {
        // Each goTo method has this shape: its own method when logged in, isNoLoginState
        // otherwise.
        if (isLogin()) {
            listener.isGoToPublishNews();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void goToPublishWulis(OnGoToPublishWulisListener listener) {
        if (isLogin()) {
            listener.isGoToPublishWulis();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void goToPublishVideos(OnGoToPublishVideosListener listener) {
        // Same login test as the other goTo entries; only the logged-in callback differs.
        if (isLogin()) {
            listener.isGoToPublishVideos();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void goToPushInterest(OnGoToPushInterestListener listener) {
        if (isLogin()) {
            listener.isGoToPushInterest();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void goToFeedback(OnGoToFeedbackListener listener) {
        if (isLogin()) {
            listener.isGoToFeedback();
        } else {
            listener.isNoLoginState();
        }
    }

    @Override
    public void upData(Object object, OnUpDataUserListener editUserInfoListener) {
        // The object argument plays no part; the answer comes from upDataUser, which
        // SettingsModelImpl.upData also calls.
        upDataUser(editUserInfoListener);
    }

    static void upDataUser(OnUpDataUserListener listener) {
        // Read at call time, so the answer follows any login or logout made since the last call.
        if (isLogin()) {
            listener.isUpDataUserLogin();
        } else {
            listener.isNoUpDataUserLogin();
        }
    }
}
