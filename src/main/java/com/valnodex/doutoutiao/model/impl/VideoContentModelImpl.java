/*
 * Fetches one page of a video channel's list by posting the channel id and page to /video/list,
 * then picks one of the listener's four outcomes from the answer. The page stays final so the
 * callback can tell an empty first page from an empty later one.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.model.listener.OnVideoContentListener;
import com.valnodex.doutoutiao.model.listener.model.VideoContentModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * One page of a video channel's videos; an empty page is "null" on page 1, else "no more".
 */
public class VideoContentModelImpl implements VideoContentModel {

    @Override
    public void videoContetList(String id, final int page, final OnVideoContentListener listener) {
        HttpUtils.post("/video/list", HttpUtils.params("id", id, "page", page), VideoBean.class,
                new HttpUtils.Callback<VideoBean>() {
                    @Override
                    public void onSucceed(VideoBean bean) {
                        // A response with no data or no list is treated like a failed request, so
                        // loadDataSucceed only ever gets a bean that has a list.
                        if (bean.getData() == null || bean.getData().getList() == null) {
                            listener.loadDataFailed();
                        } else if (!bean.getData().getList().isEmpty()) {
                            listener.loadDataSucceed(bean);
                        } else if (page == 1) {
                            listener.loadDataNull();
                        } else {
                            listener.loadDataNoMore();
                        }
                    }

                    @Override
                    public void onFailed() {
                        listener.loadDataFailed();
                    }
                });
    }
}
