package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.PresentList;

/** Answers FeedbackModel.present (sent or not) and presentList (the user's feedback). */
public interface OnFeedbackListener {
    void presentSucceed();
    void presentFailed(String msg);
    void presentListSucceed(PresentList presentList);
    void presentListFailed();
}
