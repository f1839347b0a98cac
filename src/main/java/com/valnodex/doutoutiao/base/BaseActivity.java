/*
 * Gives every screen one start-up order. onCreate sets the status bar colour, sets the layout from
 * getContenId and binds the views, then calls the init hooks and finally one of the two login
 * hooks, chosen from the saved login state. It also wraps permission requests so that
 * permissionSuccess runs either at once or after the system grants every permission. Helpers start
 * other screens, show a toast and write a debug log tagged with the class name.
 */
package com.valnodex.doutoutiao.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.utils.LoginStateUtils;

/**
 * Every screen: sets the layout, binds the views, then runs initView, initData, initData(extras) and
 * initListener, and tells the screen whether somebody is logged in.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Request code that onRequestPermissionsResult checks before calling permissionSuccess, so
     * results of other requests a subclass makes don't trigger it.
     */
    private static final int PERMISSION_REQUEST = 0x100;
    protected Context mContext;

    protected abstract int getContenId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use mContext from initView on.
        mContext = this;
        if (islmmersionStyle()) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setContentView(getContenId());
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // layout just set; otherwise initView would see unbound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        // getExtras returns null when the screen was started without a bundle, as
        // $startActivity(cls) does, so overrides must allow a null argument.
        initData(getIntent().getExtras());
        initListener();
        // The login state is read after the init hooks, so isLogin or isNoLoginState can change
        // views that initView has already set up.
        Login.DataBean login = LoginStateUtils.getInstance().getLoginState();
        if (login != null) {
            isLogin(login);
        } else {
            isNoLoginState();
        }
    }

    /**
     * Screens with their own full-screen look answer false; the others get a dark status bar.
     */
    protected boolean islmmersionStyle() {
        return true;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void isLogin(Login.DataBean dataBean) {
    }

    protected void isNoLoginState() {
    }

    /**
     * Told of a change of the network; no screen acts on it.
     */
    public void onNetChange(int netMobile) {
    }

    protected void requestPermission(String[] permissions) {
        for (String permission : permissions) {
            // One missing permission is enough to ask for the whole array again, including the
            // ones already granted.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        // When every permission is already granted, no dialog is shown and the success hook runs
        // at once.
        permissionSuccess();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial returns here, so permissionSuccess runs only when every result came back
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (requestCode == PERMISSION_REQUEST) {
            permissionSuccess();
        }
    }

    protected void permissionSuccess() {
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void $startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void logD(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate.
        ButterKnife.unbind(this);
    }
}
