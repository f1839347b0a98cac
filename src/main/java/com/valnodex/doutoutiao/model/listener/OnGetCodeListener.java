package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Code;

/** Answers a verification code request (ChangePasswordModel.getCode, CodeLoginModel.getCode). */
public interface OnGetCodeListener {
    void codeSucceed(Code code);
    void codeFailed(String msg);
}
