package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Classify;

/** 发布分类: the classifies to pick from. */
public interface IPublishCLassifyView {
    void isResponseSucceed(Classify classify);
    void isResponseFailed();
}
