package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;

/**
 * 密码登录
 *
 */

public interface LoginModel {
    /**
     * phone is a boolean flag here, and verify is passed alongside the password.
     */
    void Login(boolean phone, String password, String verify, OnCodeLoginListener codeLoginListener);
}
