/*
 * Fetches the classify list for one publication type and passes the model's answer to the picker
 * view. getClassify starts the request with this presenter as the listener, and the success and
 * failure callbacks are handed to the view unchanged.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Classify;
import com.valnodex.doutoutiao.model.impl.PublishClassifyModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPublishClassifyListener;
import com.valnodex.doutoutiao.view.IPublishCLassifyView;

/**
 * Loads the classifies of a publication type for the picker.
 */
public class PublishClassifyPresenter implements OnPublishClassifyListener {

    private final IPublishCLassifyView mView;

    public PublishClassifyPresenter(IPublishCLassifyView view) {
        mView = view;
    }

    public void getClassify(int type) {
        // Each request makes a new model instance, so nothing is kept between calls.
        new PublishClassifyModelImpl().getCLassify(type, this);
    }

    @Override
    public void isResponseSucceed(Classify classify) {
        mView.isResponseSucceed(classify);
    }

    @Override
    public void isResponseFailed() {
        mView.isResponseFailed();
    }
}
