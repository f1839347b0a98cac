/*
 * Drives the change-password screen. getCode asks the model for a verification code, and
 * changePassword checks the inputs against the saved login and then sends the login's phone, the
 * code and the new password. Results come back through the presenter's own listener methods, which
 * pass them on to the view.
 */
package com.valnodex.doutoutiao.presenter;

import android.text.TextUtils;

import com.valnodex.doutoutiao.model.bean.Code;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.impl.ChangePasswordModelImpl;
import com.valnodex.doutoutiao.model.listener.OnChangePwdListener;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IChangePasswordView;

/**
 * 修改密码: a code for the logged-in phone, then the new password entered twice.
 */
public class ChangePasswordPresenter implements OnGetCodeListener, OnChangePwdListener {

    private final IChangePasswordView mView;
    private final ChangePasswordModelImpl mModel = new ChangePasswordModelImpl();

    public ChangePasswordPresenter(IChangePasswordView view) {
        mView = view;
    }

    public void getCode() {
        mModel.getCode(this);
    }

    public void changePassword(String code, String password, String againPassword) {
        // The phone comes from the saved login, not from the screen, so nothing is sent without a
        // login.
        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        // The checks run in order and stop at the first failure: login, code, password, then
        // whether the two passwords match. For example, code "" with passwords "a"/"b" reports
        // only the missing code.
        if (login == null) {
            mView.changePasswordFailed("请先登录");
        } else if (TextUtils.isEmpty(code)) {
            mView.changePasswordFailed("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            mView.changePasswordFailed("请输入新密码");
        } else if (!password.equals(againPassword)) {
            mView.changePasswordFailed("两次输入的密码不一致");
        } else {
            // Both changePasswordSucceed and changePasswordFailed below close this dialog.
            // Validation failures above never open it.
            mView.showProgressDialog();
            mModel.changePassword(login.getPhone(), code, password, this);
        }
    }

    @Override
    public void codeSucceed(Code code) {
        mView.codeSucceed(code);
    }

    @Override
    public void codeFailed(String msg) {
        mView.codeFailed(msg);
    }

    @Override
    public void changePasswordSucceed() {
        mView.hideProgressDialog();
        mView.changePasswordSucceed();
    }

    @Override
    public void changePasswordFailed(String msg) {
        mView.hideProgressDialog();
        mView.changePasswordFailed(msg);
    }
}
