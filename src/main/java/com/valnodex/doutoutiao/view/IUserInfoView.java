package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Login;

/** 个人信息: the profile loaded, saved, or a failure. */
public interface IUserInfoView {
    void showUserInfo(Login.DataBean user);
    void saveSucceed();
    void userInfoFailed(String msg);
}
