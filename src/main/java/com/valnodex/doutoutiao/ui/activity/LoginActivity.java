/*
 * Sends a phone number and password to LoginPresenter and, on success, returns RESULT_OK to the
 * screen that started it before closing; a failure only shows the presenter's message.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.presenter.LoginPresenter;
import com.valnodex.doutoutiao.view.ILoginView;

/**
 * 密码登录, opened from the code login screen; a login closes both.
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    private EditText mEtPhone;
    private EditText mEtPassword;
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed but the password is passed exactly as typed, so spaces in
                // it count.
                mLoginPresenter.login(mEtPhone.getText().toString().trim(), mEtPassword.getText().toString());
            }
        });
    }

    @Override
    public void loginSucceed() {
        // The result must be set before finish so the caller's onActivityResult receives
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loginFailed(String msg) {
        toast(msg);
    }
}
