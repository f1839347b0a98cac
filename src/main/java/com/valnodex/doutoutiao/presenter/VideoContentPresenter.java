/*
 * Requests pages of a video channel and merges them into one bean, mLoaded, that lasts across
 * calls. After every successful page the view gets that growing bean. The progress dialog is shown
 * before each request and hidden on every outcome.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.model.impl.VideoContentModelImpl;
import com.valnodex.doutoutiao.model.listener.OnVideoContentListener;
import com.valnodex.doutoutiao.model.listener.model.VideoContentModel;
import com.valnodex.doutoutiao.view.IVideoContentView;

/**
 * Loads a video channel page by page. The view gets every page loaded so far in one bean, as its
 * adapter replaces its data with each bean; page 1 starts over.
 */
public class VideoContentPresenter implements OnVideoContentListener {

    private final IVideoContentView mView;
    private final VideoContentModel mModel = new VideoContentModelImpl();
    /**
     * Holds the merged bean; later pages add their items to its list in place, so the view
     * receives the same object each time.
     */
    private VideoBean mLoaded;
    /**
     * Page of the latest request; the success callback reads it to choose between starting over
     * and appending.
     */
    private int mPage;

    public VideoContentPresenter(IVideoContentView view) {
        mView = view;
    }

    public void loadData(String id, int page) {
        mPage = page;
        mView.showProgressDialog();
        mModel.videoContetList(id, page, this);
    }

    @Override
    public void loadDataSucceed(VideoBean videoBean) {
        mView.hideProgressDialog();
        // Example: pages 1, 2 and 3 with 10 items each give beans of 10, 20 and 30 items. Loading
        // page 1 again drops the 30 and keeps only the new 10. The null check covers a first load
        // that asks for a page above 1.
        if (mPage == 1 || mLoaded == null) {
            mLoaded = videoBean;
        } else {
            // Only the new page's list is used; the rest of videoBean is thrown away.
            mLoaded.getData().getList().addAll(videoBean.getData().getList());
        }
        mView.loadDataSucceed(mLoaded);
    }

    @Override
    public void loadDataFailed() {
        mView.hideProgressDialog();
        mView.loadDataFailed();
    }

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
