/*
 * Both calls go through post, which parses a Login answer. Its save flag decides whether the
 * answer is written to CacheUtils under Constants.LOGIN_CACHE, and which failure message is used.
 * Fetching reads the user id from LoginStateUtils, while updating takes it from the caller.
 */
package com.valnodex.doutoutiao.model.impl;

import com.blankj.utilcode.util.CacheUtils;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.listener.OnUserInfoListener;
import com.valnodex.doutoutiao.model.listener.model.UserInfoModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

import java.util.Map;

/**
 * Loads and saves the logged-in user's profile; a saved profile becomes the saved login.
 */
public class UserInfoModelImpl implements UserInfoModel {

    @Override
    public void getUsetInfoData(OnUserInfoListener getUserInfoListener) {
        // The fetch passes save as false, so it reads the profile without touching the cache.
        post("/user/info", HttpUtils.params("userId", LoginStateUtils.getInstance().getUserId()), false,
                getUserInfoListener);
    }

    @Override
    public void upDataUsetInfoData(String name, String sex, String constellation, String sign, String url, String userId,
                                   OnUserInfoListener getUserInfoListener) {
        // The form fields map to different server names: name becomes username, sign becomes text,
        // and url becomes src.
        post("/user/update", HttpUtils.params("userId", userId, "username", name, "sex", sex,
                "constellation", constellation, "text", sign, "src", url), true, getUserInfoListener);
    }

    private void post(String path, Map<String, Object> params, final boolean save, final OnUserInfoListener listener) {
        HttpUtils.post(path, params, Login.class, new HttpUtils.Callback<Login>() {
            @Override
            public void onSucceed(Login bean) {
                // Only the update writes the cache, so a plain fetch never changes the saved
                // login.
                if (save) {
                    CacheUtils.getInstance().put(Constants.LOGIN_CACHE, bean.getData());
                }
                // The cache write comes first, so the cache already holds the new data when the
                // listener runs.
                listener.userInfoSucceed(bean.getData());
            }

            @Override
            public void onFailed() {
                // save also picks the message, so a save failure and a fetch failure show
                // different fixed texts.
                listener.userInfoFailed(save ? "保存失败" : "获取用户信息失败");
            }
        });
    }
}
