/*
 * Loads one page of a home channel's list and relays the result to the view. A progress dialog is
 * shown before each request, and each of the four outcomes hides it before the view learns which
 * outcome it was.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.model.impl.RecommendModelImpl;
import com.valnodex.doutoutiao.model.listener.OnRecomendListener;
import com.valnodex.doutoutiao.view.IRecommendView;

/**
 * Pages of a home channel for its list.
 */
public class RecommendPresenter implements OnRecomendListener {

    private final IRecommendView mView;
    private final RecommendModelImpl mModel = new RecommendModelImpl();

    public RecommendPresenter(IRecommendView view) {
        mView = view;
    }

    /**
     * The channel id and the page number go to the model unchanged; paging is left to the caller.
     */
    public void loadData(String id, int page) {
        mView.showProgressDialog();
        mModel.recommendData(id, page, this);
    }

    @Override
    public void loadDataSucceed(ListTitleBean titleBean) {
        mView.hideProgressDialog();
        mView.loadDataSucceed(titleBean);
    }

    @Override
    public void loadDataFailed() {
        mView.hideProgressDialog();
        mView.loadDataFailed();
    }

    /**
     * "No more pages" and "empty result" arrive as their own callbacks rather than as failures, so
     * the view can show each one differently.
     */
    @Override
    public void loadDataNoMore() {
        mView.hideProgressDialog();
        mView.loadDataNoMore();
    }

    @Override
    public void loadDataNull() {
        mView.hideProgressDialog();
        mView.loadDataNull();
    }
}
