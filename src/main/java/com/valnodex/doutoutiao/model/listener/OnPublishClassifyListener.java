package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Classify;

/** Answers PublishClassifyModel.getCLassify with the classifies to pick from. */
public interface OnPublishClassifyListener {
    void isResponseSucceed(Classify classify);
    void isResponseFailed();
}
