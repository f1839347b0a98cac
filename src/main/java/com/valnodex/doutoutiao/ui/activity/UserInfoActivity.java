/*
 * Loads the user's profile through UserInfoPresenter and fills the name field, sex label,
 * constellation spinner, intro label and round avatar from it. Tapping the sex label flips its
 * value. Tapping the intro label opens UserAboutActivity and takes its text back. The publish
 * button hands all four current values to the presenter's save. The presenter answers through the
 * IUserInfoView callbacks: a successful save closes the screen, and a failure shows its message as
 * a toast.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.presenter.UserInfoPresenter;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.view.IUserInfoView;

import java.util.Arrays;

/**
 * 个人信息: shows the profile and saves name, sex, constellation and intro; the intro is edited in
 * UserAboutActivity.
 */
public class UserInfoActivity extends BaseActivity implements IUserInfoView, View.OnClickListener {

    /**
     * Ties the intro editor's result to the check in onActivityResult; the two places only need to
     * use the same value.
     */
    private static final int REQUEST_ABOUT = 1;
    private EditText mEtName;
    private TextView mTvSex;
    private Spinner mSpConstellation;
    private TextView mTvAbout;
    private UserInfoPresenter mUserInfoPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        mEtName = findViewById(R.id.et_name);
        mTvSex = findViewById(R.id.tv_sex);
        mSpConstellation = findViewById(R.id.sp_constellation);
        mTvAbout = findViewById(R.id.tv_about);
        mUserInfoPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        mUserInfoPresenter.getUserInfo();
    }

    @Override
    protected void initListener() {
        mTvSex.setOnClickListener(this);
        mTvAbout.setOnClickListener(this);
        findViewById(R.id.publish).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // Any text other than 男, including an empty label, becomes 男, and 男 becomes 女.
                mTvSex.setText("男".equals(mTvSex.getText().toString()) ? "女" : "男");
                break;
            case R.id.tv_about:
                $startActivityForResult(UserAboutActivity.class, null, REQUEST_ABOUT);
                break;
            case R.id.publish:
                // Only the name is trimmed; the other three values are sent exactly as shown.
                mUserInfoPresenter.save(mEtName.getText().toString().trim(), mTvSex.getText().toString(),
                        String.valueOf(mSpConstellation.getSelectedItem()), mTvAbout.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result from the intro editor is applied; a cancelled one leaves the
        // label as it was.
        if (requestCode == REQUEST_ABOUT && resultCode == RESULT_OK) {
            mTvAbout.setText(data.getStringExtra("about"));
        }
    }

    @Override
    public void showUserInfo(Login.DataBean user) {
        mEtName.setText(user.getUsername());
        mTvSex.setText(user.getSex());
        // The stored constellation is matched by exact text against the constellations array. When
        // it is absent, indexOf gives -1 and the spinner keeps its current selection.
        int constellation = Arrays.asList(getResources().getStringArray(R.array.constellations))
                .indexOf(user.getConstellation());
        if (constellation >= 0) {
            mSpConstellation.setSelection(constellation);
        }
        mTvAbout.setText(user.getText());
        // The avatar path passes through ImageUtils.removeDot, is cropped to a circle, and shows
        // the launcher icon until it loads.
        Glide.with(this).load(ImageUtils.getInstance().removeDot(user.getSrc()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into((ImageView) findViewById(R.id.iv_user_icon));
    }

    @Override
    public void saveSucceed() {
        finish();
    }

    @Override
    public void userInfoFailed(String msg) {
        toast(msg);
    }
}
