package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Login;

/** Answers UserInfoModel.getUsetInfoData / upDataUsetInfoData with the user's current info. */
public interface OnUserInfoListener {
    void userInfoSucceed(Login.DataBean user);
    void userInfoFailed(String msg);
}
