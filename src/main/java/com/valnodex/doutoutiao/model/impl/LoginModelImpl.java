package com.valnodex.doutoutiao.model.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheUtils;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;
import com.valnodex.doutoutiao.model.listener.model.LoginModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

import java.util.Map;

/**
 * Logs in with phone and password.
 */
public class LoginModelImpl implements LoginModel {

    /**
     * isPhone: whether the phone the screen has is well formed; phone: that phone, which the
     * password is checked for.
     */
    @Override
    public void Login(boolean isPhone, String password, String phone, OnCodeLoginListener codeLoginListener) {
        if (!isPhone) {
            codeLoginListener.loginFailed("请输入正确的手机号");
        } else if (TextUtils.isEmpty(password)) {
            codeLoginListener.loginFailed("请输入密码");
        } else {
            login("/user/login", HttpUtils.params("phone", phone, "password", password), "手机号或密码错误",
                    codeLoginListener);
        }
    }

    /**
     * Posts a login; the user answered is saved as the login before the listener hears of it.
     */
    static void login(String path, Map<String, Object> params, final String failMsg, final OnCodeLoginListener listener) {
        HttpUtils.post(path, params, Login.class, new HttpUtils.Callback<Login>() {
            @Override
            public void onSucceed(Login bean) {
                CacheUtils.getInstance().put(Constants.LOGIN_CACHE, bean.getData());
                listener.loginSucceed(bean.getData());
            }

            @Override
            public void onFailed() {
                listener.loginFailed(failMsg);
            }
        });
    }
}
