/*
 * Declares fetching and updating user info, both answered through OnUserInfoListener. The update
 * sends name, sex, constellation, sign, url and userId, all as strings.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnUserInfoListener;

/**
 * 获取用户信息
 *
 */

public interface UserInfoModel {
    void getUsetInfoData(OnUserInfoListener getUserInfoListener);
    void upDataUsetInfoData(String name, String sex, String constellation, String sign, String url, String userId, OnUserInfoListener getUserInfoListener);
}
