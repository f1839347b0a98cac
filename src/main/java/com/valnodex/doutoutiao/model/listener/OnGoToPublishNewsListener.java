package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.goToPublishNews: logged in (open the screen) or not (open login). */
public interface OnGoToPublishNewsListener {
    void isGoToPublishNews();
    void isNoLoginState();
}
