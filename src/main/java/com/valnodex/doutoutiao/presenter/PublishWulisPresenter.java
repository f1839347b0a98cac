/*
 * Requests one page of the user's published short videos and relays the outcome to the list view.
 * The model calls back on this presenter, which passes success and failure straight through.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.PublishWuli;
import com.valnodex.doutoutiao.model.impl.PublishWulisModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPublishWulisListener;
import com.valnodex.doutoutiao.view.IPublishWulisView;

/**
 * Pages of the logged-in user's published short videos, newest first.
 */
public class PublishWulisPresenter implements OnPublishWulisListener {

    private final IPublishWulisView mView;

    public PublishWulisPresenter(IPublishWulisView view) {
        mView = view;
    }

    public void getPublishWulis(int page) {
        new PublishWulisModelImpl().getPublishWulis(page, this);
    }

    @Override
    public void loadDataSucceed(PublishWuli bean) {
        mView.loadDataSucceed(bean);
    }

    @Override
    public void loadDataFailed() {
        mView.loadDataFailed();
    }

    /**
     * A logged-out answer is reported twice, in this order: first as a failed load, then as a
     * logged-out state.
     */
    @Override
    public void isNoLogin() {
        mView.loadDataFailed();
        mView.isLoginState(false);
    }
}
