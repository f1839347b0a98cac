package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Code;

/** 修改密码界面: answers of the code and change-password requests. */
public interface IChangePasswordView {
    void codeSucceed(Code code);
    void codeFailed(String msg);
    void changePasswordSucceed();
    void changePasswordFailed(String msg);
    void showProgressDialog();
    void hideProgressDialog();
}
