/*
 * Answers each settings action by checking the saved login through UserModelImpl and calling the
 * listener's logged-in or logged-out method. No request is made.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.listener.OnChangePasswordListener;
import com.valnodex.doutoutiao.model.listener.OnEditUserInfoListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;
import com.valnodex.doutoutiao.model.listener.model.SettingsModel;

/**
 * The settings rows, answered by the saved login.
 */
public class SettingsModelImpl implements SettingsModel {

    @Override
    public void upData(Object object, OnUpDataUserListener settingListener) {
        // Shares UserModelImpl.upDataUser, so the settings page and the user page always give the
        // same answer.
        UserModelImpl.upDataUser(settingListener);
    }

    @Override
    public void changePassword(OnChangePasswordListener changePasswordListener) {
        // isLogin is read on every call, so a login or logout made in between is seen at once.
        if (UserModelImpl.isLogin()) {
            changePasswordListener.isLoginGoToChangePassword();
        } else {
            changePasswordListener.isNoLoginGoToChangePassword();
        }
    }

    @Override
    public void editUserInfo(OnEditUserInfoListener editUserInfoListener) {
        // Same test as changePassword; only the listener methods differ.
        if (UserModelImpl.isLogin()) {
            editUserInfoListener.isEditUserInfoLogin();
        } else {
            editUserInfoListener.isEditUserInfoNoLogin();
        }
    }
}
