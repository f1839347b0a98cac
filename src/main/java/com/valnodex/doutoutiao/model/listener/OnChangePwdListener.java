/*
 * Success carries no data; failure carries a message for the screen.
 */
package com.valnodex.doutoutiao.model.listener;

/** Answers ChangePasswordModel.changePassword. */
public interface OnChangePwdListener {
    void changePasswordSucceed();
    void changePasswordFailed(String msg);
}
