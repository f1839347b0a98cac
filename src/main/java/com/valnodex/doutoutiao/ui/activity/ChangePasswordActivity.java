/*
 * Screen for changing a password with a verification code, using three inputs: the code, a new
 * password and a repeated password. Each input has a clear icon that is shown only while the field
 * has text, and two eye icons switch a password field between masked and plain display. Taps are
 * handed to a ChangePasswordPresenter, created in initView, which either requests a code or
 * submits the trimmed inputs. The presenter reports back through the IChangePasswordView
 * callbacks, which show toasts, store the received code, close the screen on success and show or
 * hide a loading dialog. initView and initListener read the bound view fields, so they rely on
 * binding having run first.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Code;
import com.valnodex.doutoutiao.presenter.ChangePasswordPresenter;
import com.valnodex.doutoutiao.view.IChangePasswordView;
import com.valnodex.doutoutiao.widget.LoadDialog;

public class ChangePasswordActivity extends BaseActivity implements IChangePasswordView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.et_again_pwd)
    EditText mEtAgainPwd;
    @Bind(R.id.clean_code)
    ImageView mCleanCode;
    @Bind(R.id.iv_clean_pwd)
    ImageView mIvCleanPwd;
    @Bind(R.id.iv_clean_again_pwd)
    ImageView mIvCleanAgainPwd;

    /**
     * Holds the last verification code delivered by codeSucceed and stays empty until a request
     * succeeds.
     */
    private String						mCode				= "";
    private ChangePasswordPresenter		mChangePasswordPresenter;

    /**
     * flag is true while mEtPwd shows plain text, and flagAgain does the same for mEtAgainPwd;
     * both start false, so the first tap on either eye icon switches to plain text.
     */
    private boolean						flag				= false;
    private boolean						flagAgain			= false;

    /**
     * A fresh LoadDialog is created on every showProgressDialog call, and hideProgressDialog
     * dismisses whichever one was created last.
     */
    private LoadDialog					mLoadDialog;

    @Override
    protected int getContenId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mPublish.setVisibility(View.VISIBLE);
        mTvTitle.setText("密码修改");
        mPublish.setText("确认修改");

        // The presenter receives this activity as its view, so its results come back through the
        // callback methods below.
        mChangePasswordPresenter = new ChangePasswordPresenter(this);
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is made visible on the first character, and only while it is
                // GONE, so typing more characters does not set it again; once the field is empty
                // it is hidden. The other two watchers repeat this for their own fields.
                if(!TextUtils.isEmpty(editable) && mCleanCode.getVisibility() == View.GONE){
                    mCleanCode.setVisibility(View.VISIBLE);
                }else if(TextUtils.isEmpty(editable)){
                    mCleanCode.setVisibility(View.GONE);
                }
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editable) && mIvCleanPwd.getVisibility() == View.GONE){
                    mIvCleanPwd.setVisibility(View.VISIBLE);
                }else if(TextUtils.isEmpty(editable)){
                    mIvCleanPwd.setVisibility(View.GONE);
                }
            }
        });
        mEtAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence , int i , int i1 , int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(editable) && mIvCleanAgainPwd.getVisibility() == View.GONE){
                    mIvCleanAgainPwd.setVisibility(View.VISIBLE);
                }else if(TextUtils.isEmpty(editable)){
                    mIvCleanAgainPwd.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.btn_login_code , R.id.iv_return , R.id.iv_show_again_pwd , R.id.iv_show_pwd , R.id.publish ,
            R.id.clean_code , R.id.iv_clean_pwd , R.id.iv_clean_again_pwd})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.iv_show_again_pwd:
                // Each tap flips the flag and swaps the transformation method and the icon
                // together, so the icon always matches how the field is displayed.
                if(flag){
                    mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.mipmap.pass_gone);
                    flag = false;
                }else{
                    mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.mipmap.pass_visuable);
                    flag = true;
                }
                // After the display mode changes, the cursor is placed after the last character;
                // for "abc123" that is position 6. Empty text is skipped.
                String string = mEtPwd.getText().toString();
                if(!TextUtils.isEmpty(string)){
                    mEtPwd.setSelection(string.length());
                }
                break;
            case R.id.iv_show_pwd:
                if(flagAgain){
                    mEtAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.mipmap.pass_gone);
                    flagAgain = false;
                }else{
                    mEtAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ((ImageView)view).setImageResource(R.mipmap.pass_visuable);
                    flagAgain = true;
                }
                String str = mEtAgainPwd.getText().toString();
                if(!TextUtils.isEmpty(str)){
                    mEtAgainPwd.setSelection(str.length());
                }
                break;
            // Only starts the request; the code arrives later through codeSucceed or codeFailed.
            case R.id.btn_login_code:
                mChangePasswordPresenter.getCode();
                break;
            // Inputs are trimmed before they are submitted, so leading or trailing spaces in a
            // password are dropped; this method does no emptiness or match checks of its own.
            case R.id.publish:
                mChangePasswordPresenter.changePassword(mEtCode.getText().toString().trim() ,
                        mEtPwd.getText().toString().trim() , mEtAgainPwd.getText().toString().trim());
                break;
            // Setting empty text triggers the field's watcher, which hides this clear icon again.
            case R.id.clean_code:
                mEtCode.setText("");
                break;
            case R.id.iv_clean_pwd:
                mEtPwd.setText("");
                break;
            case R.id.iv_clean_again_pwd:
                mEtAgainPwd.setText("");
                break;
        }
    }

    @Override
    public void codeSucceed(Code code) {
        // Keeps the code from the response in mCode, replacing any earlier value.
        mCode = code.getCode();
        toast("获取验证码成功");
    }

    @Override
    public void codeFailed(String msg) {
        toast("获取验证码失败");
    }

    @Override
    public void changePasswordSucceed() {
        toast("修改密码成功");
        // On success the screen closes through onBackPressed, the same path the return icon takes.
        onBackPressed();
    }

    @Override
    public void changePasswordFailed(String msg) {
        // The message passed in is not displayed; the toast text is fixed.
        toast("修改密码失败");
    }

    @Override
    public void showProgressDialog() {
        mLoadDialog = new LoadDialog(mContext);
        mLoadDialog.showDialog("上传中...");
    }

    @Override
    public void hideProgressDialog() {
        // Expects showProgressDialog to have run first, since mLoadDialog stays null until then.
        mLoadDialog.dismissDialog();
    }
}
