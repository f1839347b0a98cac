/*
 * Loads one page of the short-video grid at a time and relays the answer to the view. The model
 * calls back on this presenter, which passes success and failure through unchanged.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.model.impl.WuliModelImpl;
import com.valnodex.doutoutiao.model.listener.OnWuliListener;
import com.valnodex.doutoutiao.model.listener.model.WuliModel;
import com.valnodex.doutoutiao.view.IWuliView;

/** Loads the pages of the 物理 grid. */
public class WuliPresenter implements OnWuliListener {
    private final IWuliView mView;
    private final WuliModel mModel = new WuliModelImpl();

    public WuliPresenter(IWuliView view) {
        mView = view;
    }

    public void loadData(int page) {
        // The page number goes to the model as it is; this presenter keeps no paging state.
        mModel.getWuliData(page, this);
    }

    @Override
    public void loadDataSucceed(Wuli wuli) {
        mView.loadDataSucceed(wuli);
    }

    @Override
    public void loadDataFailed() {
        mView.loadDataFailed();
    }
}
