/*
 * Collects a phone number and code, passes them to CodeLoginPresenter, and closes itself when the
 * presenter reports a login. The password route runs LoginActivity for a result, so a login made
 * there also closes this screen. The presenter answers through the ICodeLoginView callbacks, which
 * only toast or finish.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.presenter.CodeLoginPresenter;
import com.valnodex.doutoutiao.view.ICodeLoginView;

/**
 * 验证码登录: a code for the phone, then the login with it; leads to the password login too.
 */
public class CodeLoginActivity extends BaseActivity implements ICodeLoginView, View.OnClickListener {

    /**
     * Request code that ties the result from LoginActivity to the password route in
     * onActivityResult.
     */
    private static final int REQUEST_PASSWORD_LOGIN = 1;
    private EditText mEtPhone;
    private EditText mEtCode;
    private CodeLoginPresenter mCodeLoginPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mCodeLoginPresenter = new CodeLoginPresenter(this);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_get_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_password_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is read and trimmed on every click, including the password link, where it goes
        // unused.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_code:
                mCodeLoginPresenter.getCode(phone);
                break;
            case R.id.btn_login:
                mCodeLoginPresenter.codeLogin(phone, mEtCode.getText().toString().trim());
                break;
            case R.id.tv_password_login:
                // Started for a result so onActivityResult learns whether the password login
                // succeeded.
                $startActivityForResult(LoginActivity.class, null, REQUEST_PASSWORD_LOGIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the password route closes this screen; leaving LoginActivity with
        // back gives RESULT_CANCELED and keeps it open.
        if (requestCode == REQUEST_PASSWORD_LOGIN && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void codeSucceed() {
        toast(getString(R.string.code_sent));
    }

    @Override
    public void codeFailed(String msg) {
        toast(msg);
    }

    @Override
    public void loginSucceed() {
        // A code login ends the flow by closing the screen; no result is set here.
        finish();
    }

    @Override
    public void loginFailed(String msg) {
        toast(msg);
    }
}
