package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.ListTitleBean;

/** 新闻列表: one page of a news channel. */
public interface IRecommendView {
    void showProgressDialog();
    void hideProgressDialog();
    void loadDataSucceed(ListTitleBean titleBean);
    void loadDataFailed();
    void loadDataNoMore();
    void loadDataNull();
}
