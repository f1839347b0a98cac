package com.valnodex.doutoutiao.model.listener;

/** Answers SettingsModel.changePassword: whether the user may open the change-password screen. */
public interface OnChangePasswordListener {
    void isLoginGoToChangePassword();
    void isNoLoginGoToChangePassword();
}
