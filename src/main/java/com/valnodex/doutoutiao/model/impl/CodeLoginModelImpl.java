/*
 * Runs a code login in two calls that must come in order. getCode checks the phone, remembers it
 * in mPhone and asks the server for a code. codeLogin then logs in through LoginModelImpl.login,
 * using that remembered phone and the typed code. requestCode is package-visible and static so
 * that ChangePasswordModelImpl can send codes too.
 */
package com.valnodex.doutoutiao.model.impl;

import android.text.TextUtils;

import com.valnodex.doutoutiao.model.bean.Code;
import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;
import com.valnodex.doutoutiao.model.listener.model.CodeLoginModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * Logs in with a code the server sends to the phone; the login is for the phone the last code was
 * asked for.
 */
public class CodeLoginModelImpl implements CodeLoginModel {

    /**
     * Set only after a phone passes the checks in getCode. It is null until then, and codeLogin
     * turns that into its ask-for-a-code message.
     */
    private String mPhone;

    public static boolean isPhone(String phone) {
        // Matches exactly eleven digits starting with 1: "12345678901" passes, while a ten-digit
        // number or one with a space fails. Null gives false instead of throwing.
        return phone != null && phone.matches("1\\d{10}");
    }

    @Override
    public void getCode(String phone, OnGetCodeListener getCodeListener) {
        if (TextUtils.isEmpty(phone)) {
            getCodeListener.codeFailed("请输入手机号");
        } else if (!isPhone(phone)) {
            getCodeListener.codeFailed("请输入正确的手机号");
        } else {
            // Stored before the request is made, so the later login uses this phone even if the
            // code request fails.
            mPhone = phone;
            requestCode(phone, getCodeListener);
        }
    }

    /**
     * isPhone: whether the phone the screen has is well formed; the password is not used here.
     */
    @Override
    public void codeLogin(boolean isPhone, String password, String code, OnCodeLoginListener codeLoginListener) {
        if (!isPhone) {
            codeLoginListener.loginFailed("请输入正确的手机号");
        } else if (mPhone == null) {
            codeLoginListener.loginFailed("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            codeLoginListener.loginFailed("请输入验证码");
        } else {
            // Sends mPhone, not the number now in the field, so a phone edited after the code was
            // requested is ignored.
            LoginModelImpl.login("/user/codeLogin", HttpUtils.params("phone", mPhone, "code", code), "验证码错误",
                    codeLoginListener);
        }
    }

    static void requestCode(String phone, final OnGetCodeListener listener) {
        HttpUtils.post("/user/code", HttpUtils.params("phone", phone), Code.class, new HttpUtils.Callback<Code>() {
            @Override
            public void onSucceed(Code bean) {
                listener.codeSucceed(bean);
            }

            @Override
            public void onFailed() {
                listener.codeFailed("获取验证码失败");
            }
        });
    }
}
