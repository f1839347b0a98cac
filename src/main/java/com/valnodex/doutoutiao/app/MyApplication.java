package com.valnodex.doutoutiao.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.RequestOptions;
import com.valnodex.doutoutiao.R;

/**
 * Starts the libraries and holds the Glide options that every list image shares.
 */
public class MyApplication extends Application {

    private static final RequestOptions mOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher);

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    public static RequestOptions getmOptions() {
        return mOptions;
    }
}
