package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.PresentList;

/** 意见反馈: sending one and the user's earlier ones. */
public interface IFeedbackView {
    void presentSucceed();
    void presentFailed(String msg);
    void presentListSucceed(PresentList presentList);
    void presentListFailed();
}
