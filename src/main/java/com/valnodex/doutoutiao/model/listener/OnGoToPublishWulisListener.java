package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.goToPublishWulis: logged in (open the screen) or not (open login). */
public interface OnGoToPublishWulisListener {
    void isGoToPublishWulis();
    void isNoLoginState();
}
