/*
 * Declares three void calls, each with its own listener type. upData accepts a plain Object, so
 * the compiler checks nothing about what is passed.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnChangePasswordListener;
import com.valnodex.doutoutiao.model.listener.OnEditUserInfoListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;

/**
 * 设置界面需要的方法
 *
 */

public interface SettingsModel {
    void upData(Object object, OnUpDataUserListener settingListener);
    void changePassword(OnChangePasswordListener changePasswordListener);
    void editUserInfo(OnEditUserInfoListener editUserInfoListener);
}
