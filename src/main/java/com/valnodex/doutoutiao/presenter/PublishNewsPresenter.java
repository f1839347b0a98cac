/*
 * Requests one page of the user's published news and relays the outcome to the list view. The
 * model calls back on this presenter, which passes success and failure straight through.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.PublishNews;
import com.valnodex.doutoutiao.model.impl.PublishNewsModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPublishNewsListener;
import com.valnodex.doutoutiao.view.IPublishNewsView;

/**
 * Pages of the logged-in user's published news, newest first.
 */
public class PublishNewsPresenter implements OnPublishNewsListener {

    private final IPublishNewsView mView;

    public PublishNewsPresenter(IPublishNewsView view) {
        mView = view;
    }

    public void getPublishNews(int page) {
        new PublishNewsModelImpl().getPublishNews(page, this);
    }

    @Override
    public void loadDataSucceed(PublishNews bean) {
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
