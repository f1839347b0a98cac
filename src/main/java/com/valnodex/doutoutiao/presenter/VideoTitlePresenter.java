/*
 * Loads the list of video channels for the video tab. It reuses the home-title model and view
 * types, and the path given to the model picks the channel set. The success and failure callbacks
 * are passed to the view unchanged.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.HomeTitleBean;
import com.valnodex.doutoutiao.model.impl.HomeTitleModelImpl;
import com.valnodex.doutoutiao.model.listener.OnHomeTitleListener;
import com.valnodex.doutoutiao.model.listener.model.HomeTitleModel;
import com.valnodex.doutoutiao.view.IHomeTitleView;

/**
 * Loads the video channels for the video tab.
 */
public class VideoTitlePresenter implements OnHomeTitleListener {

    private final IHomeTitleView mView;
    /**
     * The model is shared with the home titles; only this path makes it load video channels.
     */
    private final HomeTitleModel mModel = new HomeTitleModelImpl("/video/channels");

    public VideoTitlePresenter(IHomeTitleView view) {
        mView = view;
    }

    public void loadData() {
        mModel.homeTitleList(this);
    }

    @Override
    public void loadDataSucceed(HomeTitleBean bean) {
        mView.loadDataSucceed(bean);
    }

    @Override
    public void loadDataFailed() {
        mView.loadDataFailed();
    }
}
