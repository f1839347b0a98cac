package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Login;

/** Answers a login (CodeLoginModel.codeLogin, LoginModel.Login) with the logged-in user. */
public interface OnCodeLoginListener {
    void loginSucceed(Login.DataBean user);
    void loginFailed(String msg);
}
