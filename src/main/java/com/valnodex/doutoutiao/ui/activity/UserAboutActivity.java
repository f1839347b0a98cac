/*
 * Edit screen for a short profile text. initView shows the title and a confirm button. Confirming
 * returns the trimmed EditText content to the calling activity under the "about" extra with
 * RESULT_OK. The back icon leaves without setting any result.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;

public class UserAboutActivity extends BaseActivity {

    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.ed_about)
    EditText mEdAbout;

    @Override
    protected int getContenId() {
        return R.layout.activity_user_about;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("更改简介");
        mPublish.setVisibility(View.VISIBLE);
        mPublish.setText("确定");
    }

    @OnClick({R.id.iv_return, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.publish:
                Intent intent = new Intent();
                // Trimming means input made only of whitespace comes back as an empty string.
                intent.putExtra("about", mEdAbout.getText().toString().trim());
                // The result is set before leaving the screen so the caller receives it when
                // control returns.
                setResult(RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }
}
