package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;

/**
 * 密码登录
 *
 */

public interface LoginModel {
    /**
     * isPhone tells whether phone is well formed, and phone is passed alongside the password.
     */
    void Login(boolean isPhone, String password, String phone, OnCodeLoginListener codeLoginListener);
}
