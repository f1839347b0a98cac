/*
 * Shows the user agreement page. initView sets the title. initData configures the WebView for
 * cache-first loading, zoom support without the built-in controls, and a wide viewport that fits
 * the screen, then loads Constants.USER_AGREEMENT. The back icon just calls onBackPressed.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.base.BaseActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.webView)
    WebView mWebView;

    @Override
    protected int getContenId() {
        return R.layout.acrivirt_user_agreement;
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("协议规则");
    }

    @Override
    protected void initData() {
        super.initData();
        //设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //support zoom
        mWebView.getSettings().setSupportZoom(true);
        //set built in zoom controls
        mWebView.getSettings().setBuiltInZoomControls(false);
        // 使用宽视口
        mWebView.getSettings().setUseWideViewPort(true);
        // 设置图片与页面的适应方式
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //就是让WebView自适应手机屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // All settings are applied before loadUrl so the first load already uses them. With
        // LOAD_CACHE_ELSE_NETWORK, a cached copy is shown even if it is stale.
        mWebView.loadUrl(Constants.USER_AGREEMENT);
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
