/*
 * Requests one page of the user's published videos and relays the outcome to the list view. The
 * model calls back on this presenter, which passes success and failure straight through to the
 * view.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.PublishVideos;
import com.valnodex.doutoutiao.model.impl.PublishVideosModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPublishVideoListener;
import com.valnodex.doutoutiao.view.IPublishVideosView;

/**
 * Pages of the logged-in user's published videos, newest first.
 */
public class PublishVideosPresenter implements OnPublishVideoListener {

    private final IPublishVideosView mView;

    public PublishVideosPresenter(IPublishVideosView view) {
        mView = view;
    }

    public void getPublishVideos(int page) {
        new PublishVideosModelImpl().getPublishVideos(page, this);
    }

    @Override
    public void loadDataSucceed(PublishVideos bean) {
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
