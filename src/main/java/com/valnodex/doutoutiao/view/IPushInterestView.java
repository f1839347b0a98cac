package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.PushInterest;

/** 推送设置: the interests with their switches. */
public interface IPushInterestView {
    void loadDataSucceed(PushInterest pushInterest);
    void loadDataFailed();
    void upDataFailed();
}
