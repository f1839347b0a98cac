/*
 * Changes the password in two steps. getCode asks for a code sent to the phone of the saved login,
 * then changePassword posts the phone, the code and the new password. Any answer that reaches
 * onSucceed counts as success, and every failure reaches the listener with one fixed message.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.listener.OnChangePwdListener;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;
import com.valnodex.doutoutiao.model.listener.model.ChangePasswordModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Changes the password with a code sent to the logged-in user's phone.
 */
public class ChangePasswordModelImpl implements ChangePasswordModel {

    @Override
    public void getCode(OnGetCodeListener getCodeListener) {
        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        // Without a saved login there is no phone to send the code to, so the listener fails at
        // once and no request is made.
        if (login == null) {
            getCodeListener.codeFailed("请先登录");
        } else {
            // Uses the request shared with the code login, but stores no phone here.
            CodeLoginModelImpl.requestCode(login.getPhone(), getCodeListener);
        }
    }

    @Override
    public void changePassword(String phone, String code, String password, final OnChangePwdListener changePwdListener) {
        HttpUtils.post("/user/password", HttpUtils.params("phone", phone, "code", code, "password", password),
                Login.class, new HttpUtils.Callback<Login>() {
                    @Override
                    public void onSucceed(Login bean) {
                        changePwdListener.changePasswordSucceed();
                    }

                    @Override
                    public void onFailed() {
                        // Whatever made the request fail, the listener gets the same fixed
                        // message.
                        changePwdListener.changePasswordFailed("验证码错误");
                    }
                });
    }
}
