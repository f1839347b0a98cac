/*
 * Loads the home page's channel titles through a HomeTitleModelImpl built for /news/channels, and
 * passes both of its outcomes to the view.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.HomeTitleBean;
import com.valnodex.doutoutiao.model.impl.HomeTitleModelImpl;
import com.valnodex.doutoutiao.model.listener.OnHomeTitleListener;
import com.valnodex.doutoutiao.view.IHomeTitleView;

/**
 * The home news channels for the tabs of the home page.
 */
public class HomeTitlePresenter {

    private final IHomeTitleView mView;

    public HomeTitlePresenter(IHomeTitleView view) {
        mView = view;
    }

    public void loadData() {
        // A new model and listener are made on each call, so repeated loadData calls share no
        // state.
        new HomeTitleModelImpl("/news/channels").homeTitleList(new OnHomeTitleListener() {
            @Override
            public void loadDataSucceed(HomeTitleBean bean) {
                mView.loadDataSucceed(bean);
            }

            @Override
            public void loadDataFailed() {
                mView.loadDataFailed();
            }
        });
    }
}
