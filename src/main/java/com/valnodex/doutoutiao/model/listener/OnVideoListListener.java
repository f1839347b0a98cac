package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.VideoList;

import java.util.List;

/** Answers PublishModel.getVideoList with the videos found on the device. */
public interface OnVideoListListener {
    void isResponseSucceed(List<VideoList> videoLists);
    void isResponseFailed();
}
