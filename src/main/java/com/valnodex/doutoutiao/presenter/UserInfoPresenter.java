/*
 * Loads the user's profile and saves edits to it, through one model. Each call passes its own
 * anonymous listener. A save reads the current login state for the user's src and id. A successful
 * save is broadcast to the observers before the view is told.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.impl.UserInfoModelImpl;
import com.valnodex.doutoutiao.model.listener.OnUserInfoListener;
import com.valnodex.doutoutiao.model.observable.ObserverManager;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IUserInfoView;

/**
 * 个人信息: loads the profile and saves it; a saved profile is announced to the observers.
 */
public class UserInfoPresenter {

    private final IUserInfoView mView;
    private final UserInfoModelImpl mModel = new UserInfoModelImpl();

    public UserInfoPresenter(IUserInfoView view) {
        mView = view;
    }

    public void getUserInfo() {
        // The loaded user goes to showUserInfo; a failure passes its message on unchanged.
        mModel.getUsetInfoData(new OnUserInfoListener() {
            @Override
            public void userInfoSucceed(Login.DataBean user) {
                mView.showUserInfo(user);
            }

            @Override
            public void userInfoFailed(String msg) {
                mView.userInfoFailed(msg);
            }
        });
    }

    public void save(String name, String sex, String constellation, String about) {
        // With no one logged in, the state is null, and src and id go to the model as null rather
        // than throwing.
        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        mModel.upDataUsetInfoData(name, sex, constellation, about, login == null ? null : login.getSrc(),
                login == null ? null : login.getId(), new OnUserInfoListener() {
                    @Override
                    public void userInfoSucceed(Login.DataBean user) {
                        // The broadcast carries only this message string and not the returned
                        // user; observers hear it before the view's saveSucceed.
                        ObserverManager.getInstance().notifyObserver("保存成功");
                        mView.saveSucceed();
                    }

                    @Override
                    public void userInfoFailed(String msg) {
                        // Both loading and saving report failures through the view's same
                        // userInfoFailed method, with the model's message.
                        mView.userInfoFailed(msg);
                    }
                });
    }
}
