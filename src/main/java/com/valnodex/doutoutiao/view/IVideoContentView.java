package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.VideoBean;

/** 视频列表: one page of a video channel. */
public interface IVideoContentView {
    void showProgressDialog();
    void hideProgressDialog();
    void loadDataSucceed(VideoBean videoBean);
    void loadDataFailed();
    void loadDataNoMore();
    void loadDataNull();
}
