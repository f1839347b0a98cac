package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.PublishWuli;

/** 物理发布列表: one page of the user's published short videos. */
public interface IPublishWulisView {
    void loadDataSucceed(PublishWuli publishWuli);
    void loadDataFailed();
    void isLoginState(boolean isLogin);
}
