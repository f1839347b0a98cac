package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Login;

/** Answers UserModel.getLoginState: the saved login, or none. */
public interface OnUserLoginStateListener {
    void isLogin(Login.DataBean bean);
    void isNoLogin();
}
