package com.valnodex.doutoutiao.view;

/** 验证码登录: the answers of the code request and of the login. */
public interface ICodeLoginView extends ILoginView {
    void codeSucceed();
    void codeFailed(String msg);
}
