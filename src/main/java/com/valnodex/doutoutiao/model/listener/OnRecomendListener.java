package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.ListTitleBean;

/** Answers RecommendModel.recommendData with a page (NoMore: empty later page, Null: empty first). */
public interface OnRecomendListener {
    void loadDataSucceed(ListTitleBean titleBean);
    void loadDataFailed();
    void loadDataNoMore();
    void loadDataNull();
}
