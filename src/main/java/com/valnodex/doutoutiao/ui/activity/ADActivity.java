/*
 * Shows an ad's page in a WebView and reports one view of the ad when the screen opens. Both the
 * url and the ad id come from the launch extras. The back button closes the screen.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.presenter.AdPresenter;

/**
 * An ad's page (extras "url" and "id"); opening it counts a view of the ad.
 */
public class ADActivity extends BaseActivity {

    @Override
    protected int getContenId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData(Bundle extras) {
        WebView webView = findViewById(R.id.web_view);
        // With a client set, the WebView loads links itself instead of handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        // Without extras, nothing is loaded and no view is counted.
        if (extras != null) {
            webView.loadUrl(extras.getString("url"));
            // Counting is started with a new presenter each time, and nothing waits for its
            // answer.
            new AdPresenter().adCount(extras.getString("id"));
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen; the page is not stepped back first.
                finish();
            }
        });
    }
}
