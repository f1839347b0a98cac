/*
 * Pairs a code request with a password change that sends phone, code and new password. Both return
 * void, so each result reaches the caller only through the listener passed in.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnChangePwdListener;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;

/**
 * 更改密码
 *
 */

public interface ChangePasswordModel {
    void getCode(OnGetCodeListener getCodeListener);
    void changePassword(String phone,String code,String password,OnChangePwdListener changePwdListener);
}
