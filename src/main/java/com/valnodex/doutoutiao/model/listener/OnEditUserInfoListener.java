package com.valnodex.doutoutiao.model.listener;

/** Answers SettingsModel.editUserInfo: whether the user may open the user-info screen. */
public interface OnEditUserInfoListener {
    void isEditUserInfoLogin();
    void isEditUserInfoNoLogin();
}
