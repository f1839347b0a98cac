package com.valnodex.doutoutiao.view;

/** 设置: where the account entries lead, by login state. */
public interface ISettingsView {
    void isLoginGoToChangePassword();
    void isNoLoginGoToChangePassword();
    void isEditUserInfoLogin();
    void isEditUserInfoNoLogin();
    void isUpDataUserLogin();
    void isNoUpDataUserLogin();
}
