package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.PublishVideos;

/** 视频发布列表: one page of the user's published videos. */
public interface IPublishVideosView {
    void showProgressDialog();
    void hideProgressDialog();
    void loadDataSucceed(PublishVideos publishVideos);
    void loadDataFailed();
    void msg(String msg);
    void isLoginState(boolean isLogin);
}
