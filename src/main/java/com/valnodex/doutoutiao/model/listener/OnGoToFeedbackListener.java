package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.goToFeedback: logged in (open the screen) or not (open login). */
public interface OnGoToFeedbackListener {
    void isGoToFeedback();
    void isNoLoginState();
}
