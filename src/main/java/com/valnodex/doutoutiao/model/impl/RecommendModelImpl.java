/*
 * Posts a channel id and a page number, then sorts the answer into four listener outcomes: data,
 * an empty first page, an empty later page, or a failed request.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.model.listener.OnRecomendListener;
import com.valnodex.doutoutiao.model.listener.model.RecommendModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * One page of a home channel's news; an empty first page is "null", an empty later page "no more".
 */
public class RecommendModelImpl implements RecommendModel {

    @Override
    public void recommendData(String id, final int page, final OnRecomendListener recommendListener) {
        HttpUtils.post("/news/list", HttpUtils.params("id", id, "page", page), ListTitleBean.class,
                new HttpUtils.Callback<ListTitleBean>() {
                    @Override
                    public void onSucceed(ListTitleBean bean) {
                        // A null data object, a null title list and an empty title list all count
                        // as empty. Only a non-empty title list reaches loadDataSucceed.
                        if (bean.getData() != null && bean.getData().getTitle() != null
                                && !bean.getData().getTitle().isEmpty()) {
                            recommendListener.loadDataSucceed(bean);
                        } else if (page == 1) {
                            // Page 1 is taken as the first page. An empty page 1 gives
                            // loadDataNull, while an empty page 3, for example, falls through to
                            // loadDataNoMore.
                            recommendListener.loadDataNull();
                        } else {
                            recommendListener.loadDataNoMore();
                        }
                    }

                    @Override
                    public void onFailed() {
                        // A failed request is kept apart from an empty answer.
                        recommendListener.loadDataFailed();
                    }
                });
    }
}
