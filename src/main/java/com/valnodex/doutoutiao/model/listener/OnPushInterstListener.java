package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.PushInterest;

/** Answers PushInterestModel.loadData (the interests) and upDataPushInterest (saved or not). */
public interface OnPushInterstListener {
    void loadDataSucceed(PushInterest pushInterest);
    void loadDataFailed();
    void upDataSucceed();
    void upDataFailed();
}
