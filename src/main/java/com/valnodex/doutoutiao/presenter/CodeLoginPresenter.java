/*
 * Adds code login to LoginPresenter and reuses the parent's login callbacks, so a code login is
 * announced to observers the same way as a password login.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Code;
import com.valnodex.doutoutiao.model.impl.CodeLoginModelImpl;
import com.valnodex.doutoutiao.model.listener.OnGetCodeListener;
import com.valnodex.doutoutiao.view.ICodeLoginView;

/**
 * Code login: asks a code for the phone, then logs in with it.
 */
public class CodeLoginPresenter extends LoginPresenter implements OnGetCodeListener {

    private final ICodeLoginView mView;
    private final CodeLoginModelImpl mModel = new CodeLoginModelImpl();

    public CodeLoginPresenter(ICodeLoginView view) {
        super(view);
        mView = view;
    }

    public void getCode(String phone) {
        mModel.getCode(phone, this);
    }

    public void codeLogin(String phone, String code) {
        // The presenter itself is the login listener, with loginSucceed and loginFailed inherited
        // from LoginPresenter; null is passed as the second argument.
        mModel.codeLogin(CodeLoginModelImpl.isPhone(phone), null, code, this);
    }

    @Override
    public void codeSucceed(Code code) {
        // The Code bean is dropped; the view only learns that the code was sent.
        mView.codeSucceed();
    }

    @Override
    public void codeFailed(String msg) {
        mView.codeFailed(msg);
    }
}
