/*
 * Runs password login through LoginModelImpl. On success it sends a login message to every
 * registered observer before telling the view.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.impl.CodeLoginModelImpl;
import com.valnodex.doutoutiao.model.impl.LoginModelImpl;
import com.valnodex.doutoutiao.model.listener.OnCodeLoginListener;
import com.valnodex.doutoutiao.model.observable.ObserverManager;
import com.valnodex.doutoutiao.view.ILoginView;

/**
 * Password login; a login is announced to the observers.
 */
public class LoginPresenter implements OnCodeLoginListener {

    private final ILoginView mView;
    private final LoginModelImpl mModel = new LoginModelImpl();

    public LoginPresenter(ILoginView view) {
        mView = view;
    }

    public void login(String phone, String password) {
        // The phone goes in twice: once through CodeLoginModelImpl.isPhone and once as given.
        mModel.Login(CodeLoginModelImpl.isPhone(phone), password, phone, this);
    }

    @Override
    public void loginSucceed(Login.DataBean user) {
        // Observers hear of the login before the login view does. They get only this string
        // ("login succeeded"), not the user bean.
        ObserverManager.getInstance().notifyObserver("登录成功");
        mView.loginSucceed();
    }

    @Override
    public void loginFailed(String msg) {
        mView.loginFailed(msg);
    }
}
