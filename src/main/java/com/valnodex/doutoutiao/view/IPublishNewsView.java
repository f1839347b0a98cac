package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.PublishNews;

/** 新闻发布列表: one page of the user's published news. */
public interface IPublishNewsView {
    void showProgressDialog();
    void hideProgressDialog();
    void loadDataSucceed(PublishNews publishNews);
    void loadDataFailed();
    void msg(String msg);
    void isLoginState(boolean isLogin);
}
