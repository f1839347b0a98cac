package com.valnodex.doutoutiao.model.listener;

import android.view.View;

/** Answers a like toggle with the new count and the views handed in (thunpUp: now unliked). */
public interface OnThunpUpListener {
    void thunpUpSucceed(String count, View likeView, View countView);
    void noThunpUpSucceed(String count, View likeView, View countView);
    void thunpUpFailed();
}
