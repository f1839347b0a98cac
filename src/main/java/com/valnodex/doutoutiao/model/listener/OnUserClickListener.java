package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.userClick: logged in (open the profile) or not (open login). */
public interface OnUserClickListener {
    void isLoginState();
    void isNoLoginState();
}
