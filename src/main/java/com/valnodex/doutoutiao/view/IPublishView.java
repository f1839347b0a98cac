package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.VideoList;

import java.util.List;

/** 发布 (photo news, local video, recorded video): the local video list and the publish result. */
public interface IPublishView {
    void isResponseSucceed(List<VideoList> videoLists);
    void isResponseFailed();
    void publishSucceed();
    void publishFailed();
    void msg(String msg);
    void showProgressDialog();
    void hideProgressDialog(int messageId);
    void hideProgressDialog(String message);
    void isNoLogin();
}
