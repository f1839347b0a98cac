package com.valnodex.doutoutiao.model.listener;

/** Answers UserModel.goToPushInterest: logged in (open the screen) or not (open login). */
public interface OnGoToPushInterestListener {
    void isGoToPushInterest();
    void isNoLoginState();
}
