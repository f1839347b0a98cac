/*
 * Posts one interest's new state and loads the whole interest list, both with the user id held by
 * LoginStateUtils. Each outcome goes to the listener's matching succeed or failed method. Neither
 * method checks the login before posting.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.PushInterest;
import com.valnodex.doutoutiao.model.listener.OnPushInterstListener;
import com.valnodex.doutoutiao.model.listener.model.PushInterestModel;
import com.valnodex.doutoutiao.utils.HttpUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * The logged-in user's push interests: id is the interest's id, isAgree its new state.
 */
public class PushInterestModelImpl implements PushInterestModel {

    @Override
    public void upDataPushInterest(String id, boolean isAgree, final OnPushInterstListener listener) {
        // The boolean is sent as a string, "1" for true and "0" for false. For example,
        // upDataPushInterest("7", true, l) sends id "7" with state "1".
        HttpUtils.post("/push/interest", HttpUtils.params("userId", LoginStateUtils.getInstance().getUserId(),
                "id", id, "state", isAgree ? "1" : "0"), Object.class, new HttpUtils.Callback<Object>() {
            @Override
            public void onSucceed(Object bean) {
                // The answer is parsed as Object and not read, so success carries no data back.
                listener.upDataSucceed();
            }

            @Override
            public void onFailed() {
                listener.upDataFailed();
            }
        });
    }

    @Override
    public void loadData(final OnPushInterstListener listener) {
        // Only the user id is sent, and the full list comes back in one PushInterest with no
        // paging.
        HttpUtils.post("/push/interests", HttpUtils.params("userId", LoginStateUtils.getInstance().getUserId()),
                PushInterest.class, new HttpUtils.Callback<PushInterest>() {
                    @Override
                    public void onSucceed(PushInterest bean) {
                        listener.loadDataSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
