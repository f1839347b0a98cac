package com.valnodex.doutoutiao.model.listener;

import android.view.View;

/** Answers WuliPlayModel.wuliThunpUp, a like toggle of the wuli (ThunpUp: now unliked). */
public interface OnWuliThunpUpListener {
    void isWuliThunpUpResponseSucceed(String zanNum, View likeView, View countView);
    void isWuliNoThunpUpResponseSucceed(String zanNum, View likeView, View countView);
    void isWuliThunpUpResponseFailed();
}
