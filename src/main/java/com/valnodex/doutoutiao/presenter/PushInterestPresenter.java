/*
 * Loads the push interests and stores one switch at a time through a single model, with this
 * presenter as the listener for both calls. A store is never shown directly; both of its outcomes
 * start a fresh load, and that load's answer is what the view displays.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.PushInterest;
import com.valnodex.doutoutiao.model.impl.PushInterestModelImpl;
import com.valnodex.doutoutiao.model.listener.OnPushInterstListener;
import com.valnodex.doutoutiao.view.IPushInterestView;

/**
 * 推送设置: loads the interests and stores a switch; after storing, the list is loaded again so
 * that it shows the stored state.
 */
public class PushInterestPresenter implements OnPushInterstListener {

    private final IPushInterestView mView;
    private final PushInterestModelImpl mModel = new PushInterestModelImpl();

    public PushInterestPresenter(IPushInterestView view) {
        mView = view;
    }

    public void loadData() {
        mModel.loadData(this);
    }

    public void upDataPushInterest(String id, boolean isAgree) {
        mModel.upDataPushInterest(id, isAgree, this);
    }

    @Override
    public void loadDataSucceed(PushInterest pushInterest) {
        mView.loadDataSucceed(pushInterest);
    }

    @Override
    public void loadDataFailed() {
        mView.loadDataFailed();
    }

    /**
     * Nothing reaches the view here; the reload's loadDataSucceed refreshes it.
     */
    @Override
    public void upDataSucceed() {
        loadData();
    }

    /**
     * The view hears of the failure first, then the list reloads, so the switches show the stored
     * state rather than the user's tap.
     */
    @Override
    public void upDataFailed() {
        mView.upDataFailed();
        loadData();
    }
}
