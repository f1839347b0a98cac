/*
 * Settings screen that shows the cache size, clears cached entries and the video cache, and sends
 * profile and password taps through SettingPresenter. It also opens the agreement page and logs
 * out after a confirmation dialog. The activity adds itself to ObserverManager in initView and
 * removes itself in onDestroy. While it is registered, observerUpData shows each broadcast as a
 * toast and hands it to the presenter. The presenter answers through the ISettingsView callbacks,
 * which show or hide the logout button or start the next activity.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.observable.ObserverListener;
import com.valnodex.doutoutiao.model.observable.ObserverManager;
import com.valnodex.doutoutiao.presenter.SettingPresenter;
import com.valnodex.doutoutiao.utils.FileUtils;
import com.valnodex.doutoutiao.view.ISettingsView;
import com.blankj.utilcode.util.CacheUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置页面
 */
public class SettingsActivity extends BaseActivity implements ISettingsView, ObserverListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_user_info)
    TextView mTvUserInfo;
    @Bind(R.id.tv_change_password)
    TextView mTvChangePassword;
    @Bind(R.id.rl_clear_cache)
    AutoRelativeLayout mRlClearCache;
    @Bind(R.id.tv_versions)
    TextView mTvVersions;
    @Bind(R.id.btn_quit_login)
    Button mBtnQuitLogin;
    @Bind(R.id.tv_cache_size)
    TextView mTvCacheSize;
    /**
     * Created in initView. The click cases and observerUpData both dereference it, so they rely on
     * initView having run first.
     */
    private SettingPresenter mSettingPresenter;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;

    @Override
    protected int getContenId() {
        return R.layout.activity_settings;
    }


    @Override
    protected void initView() {
        super.initView();
        // The matching remove call is in onDestroy, which keeps this registration tied to the
        // activity's lifetime.
        ObserverManager.getInstance().add(this);
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("设置");
        mSettingPresenter = new SettingPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills the size label once on load. The clear-cache branch calls setCaheSize again after
        // clearing.
        setCaheSize();
    }

    @Override
    protected void isLogin(Login.DataBean dataBean) {
        super.isLogin(dataBean);
        // The base class reports login state, and only a logged-in user sees the logout button.
        // isNoLoginState hides it again.
        mBtnQuitLogin.setVisibility(View.VISIBLE);
    }

    @Override
    protected void isNoLoginState() {
        super.isNoLoginState();
        mBtnQuitLogin.setVisibility(View.GONE);
    }

    private void setCaheSize() {
        mTvCacheSize.setText(FileUtils.getTotalCacheSize(mContext));
    }

    @OnClick({R.id.iv_return, R.id.tv_user_info, R.id.tv_change_password, R.id.rl_clear_cache, R.id.btn_quit_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.tv_user_info:
                mSettingPresenter.goToUserInfo();
                break;
            case R.id.tv_change_password:
                mSettingPresenter.goToChangePassword();
                break;
            case R.id.rl_clear_cache:
                // Removes each key listed in Constants.CACHE from CacheUtils. An empty array skips
                // straight to clearing the video cache.
                for (int i = 0; i < Constants.CACHE.length; i++) {
                    CacheUtils.getInstance().remove(Constants.CACHE[i]);
                }
                clearVideoCahe();
                // Recomputed after both clears so the label shows what remains rather than the
                // size from load time.
                setCaheSize();
                break;
            case R.id.btn_quit_login:
                // setCancelable(false) lets the dialog close only through a button. The cancel
                // button has a null listener, so it just dismisses.
                new AlertDialog.Builder(this).setTitle(R.string.dialog_logout_title).setMessage(R.string.dialog_logout_message).setCancelable(false).setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored login entry is removed before observers are notified and
                        // before finish, so the broadcast goes out after the session data is gone.
                        CacheUtils.getInstance().remove(Constants.LOGIN_CACHE);
                        //通知全部观察者
                        ObserverManager.getInstance().notifyObserver("退出登录成功");
                        //关闭当前活动
                        finish();
                    }
                }).setNegativeButton(R.string.dialog_cancel, null).create().show();
                break;

            case R.id.tv_agreement:
                $startActivity(UserAgreementActivity.class);
                break;
        }
    }

    /**
     * 清除视频缓存
     */
    private void clearVideoCahe() {
        GSYVideoManager.instance().clearAllDefaultCache(mContext);
    }


    @Override
    public void onNetChange(int netMobile) {

    }


    @Override
    public void isLoginGoToChangePassword() {
        $startActivity(ChangePasswordActivity.class);
    }

    @Override
    public void isEditUserInfoLogin() {
        $startActivity(UserInfoActivity.class);
    }

    /**
     * Both logged-out paths, editing the profile and changing the password, send the user to
     * CodeLoginActivity instead of the requested screen.
     */
    @Override
    public void isEditUserInfoNoLogin() {
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isNoLoginGoToChangePassword() {
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isUpDataUserLogin() {
        mBtnQuitLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void isNoUpDataUserLogin() {
        mBtnQuitLogin.setVisibility(View.GONE);
    }

    @Override
    public void observerUpData(Object object) {
        // The cast assumes every broadcast payload is a String, like the logout message sent
        // above. Any other type throws ClassCastException here.
        toast((String) object);
        mSettingPresenter.upData(object);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters during teardown so later broadcasts no longer reach this activity.
        ObserverManager.getInstance().remove(this);
    }
}
