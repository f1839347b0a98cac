package com.valnodex.doutoutiao.model.listener;

/** Answers SettingsModel.upData / UserModel.upData after a login or logout notice: the saved login state. */
public interface OnUpDataUserListener {
    void isUpDataUserLogin();
    void isNoUpDataUserLogin();
}
