/*
 * Fetches the classifies for a publication type and hands the parsed Classify, or a failure, to
 * the listener.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Classify;
import com.valnodex.doutoutiao.model.listener.OnPublishClassifyListener;
import com.valnodex.doutoutiao.model.listener.model.PublishClassifyModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * Asks for the classifies of a publication type (0 news, 1 video).
 */
public class PublishClassifyModelImpl implements PublishClassifyModel {

    @Override
    public void getCLassify(int type, final OnPublishClassifyListener classifyListener) {
        // type is forwarded without a range check. No user id is sent and no login check is made.
        HttpUtils.post("/publish/classify", HttpUtils.params("type", type), Classify.class,
                new HttpUtils.Callback<Classify>() {
                    @Override
                    public void onSucceed(Classify bean) {
                        // The whole bean is passed on. Unlike comment loading, an empty list is
                        // not singled out here.
                        classifyListener.isResponseSucceed(bean);
                    }

                    @Override
                    public void onFailed() {
                        classifyListener.isResponseFailed();
                    }
                });
    }
}
