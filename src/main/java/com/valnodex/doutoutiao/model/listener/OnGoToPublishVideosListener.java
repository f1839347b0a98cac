package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.goToPublishVideos: logged in (open the screen) or not (open login). */
public interface OnGoToPublishVideosListener {
    void isGoToPublishVideos();
    void isNoLoginState();
}
