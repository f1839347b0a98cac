package com.valnodex.doutoutiao.utils;

import com.blankj.utilcode.util.CacheUtils;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.Login;

/**
 * Reads the saved login: null when nobody is logged in.
 */
public class LoginStateUtils {

    private static final LoginStateUtils INSTANCE = new LoginStateUtils();

    public static LoginStateUtils getInstance() {
        return INSTANCE;
    }

    public Login.DataBean getLoginState() {
        return CacheUtils.getInstance().getParcelable(Constants.LOGIN_CACHE, Login.DataBean.CREATOR);
    }

    /**
     * The logged-in user's id for a request, or null.
     */
    public String getUserId() {
        Login.DataBean login = getLoginState();
        return login == null ? null : login.getId();
    }
}
