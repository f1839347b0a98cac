package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;

/**
 * 验证码登录
 *
 */

public interface CodeLoginModel {
    void getCode(String phone,OnGetCodeListener getCodeListener);
    /**
     * Here isPhone tells whether the phone is well formed, while getCode takes the phone as a String.
     */
    void codeLogin(boolean isPhone, String password, String code, OnCodeLoginListener codeLoginListener);
}
