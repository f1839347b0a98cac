/*
 * The settings screen starts three requests, and each goes to the model with this presenter as its
 * listener. The model answers each one with either a logged-in or a logged-out callback. Each
 * answer is passed to the view method of the same name, so the login decision is made in the
 * model, not here.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.impl.SettingsModelImpl;
import com.valnodex.doutoutiao.model.listener.OnChangePasswordListener;
import com.valnodex.doutoutiao.model.listener.OnEditUserInfoListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;
import com.valnodex.doutoutiao.view.ISettingsView;

/**
 * 设置: hands the model's answers on to the view.
 */
public class SettingPresenter implements OnUpDataUserListener, OnChangePasswordListener, OnEditUserInfoListener {

    private final ISettingsView mView;
    private final SettingsModelImpl mModel = new SettingsModelImpl();

    public SettingPresenter(ISettingsView view) {
        mView = view;
    }

    public void goToUserInfo() {
        // The answer comes back through isEditUserInfoLogin or isEditUserInfoNoLogin.
        mModel.editUserInfo(this);
    }

    public void goToChangePassword() {
        // The answer comes back through isLoginGoToChangePassword or isNoLoginGoToChangePassword.
        mModel.changePassword(this);
    }

    /**
     * The object goes to the model as it is; the answer comes back through isUpDataUserLogin or
     * isNoUpDataUserLogin.
     */
    public void upData(Object object) {
        mModel.upData(object, this);
    }

    @Override
    public void isUpDataUserLogin() {
        mView.isUpDataUserLogin();
    }

    @Override
    public void isNoUpDataUserLogin() {
        mView.isNoUpDataUserLogin();
    }

    @Override
    public void isLoginGoToChangePassword() {
        mView.isLoginGoToChangePassword();
    }

    @Override
    public void isNoLoginGoToChangePassword() {
        mView.isNoLoginGoToChangePassword();
    }

    @Override
    public void isEditUserInfoLogin() {
        mView.isEditUserInfoLogin();
    }

    @Override
    public void isEditUserInfoNoLogin() {
        mView.isEditUserInfoNoLogin();
    }
}
