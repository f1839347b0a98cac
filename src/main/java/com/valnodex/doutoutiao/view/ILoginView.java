package com.valnodex.doutoutiao.view;

/** 密码登录: the answer of a login. */
public interface ILoginView {
    void loginSucceed();
    void loginFailed(String msg);
}
