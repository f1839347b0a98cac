/*
 * Connects the feedback screen to FeedbackModelImpl. present sends the text, a phone and the
 * current user id, and presentList loads earlier feedback. The four listener methods pass each
 * result to the view unchanged.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.PresentList;
import com.valnodex.doutoutiao.model.impl.FeedbackModelImpl;
import com.valnodex.doutoutiao.model.listener.OnFeedbackListener;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IFeedbackView;

/**
 * 意见反馈: sends the logged-in user's feedback and loads the user's list.
 */
public class FeedbackPresenter implements OnFeedbackListener {

    private final IFeedbackView mView;
    private final FeedbackModelImpl mModel = new FeedbackModelImpl();

    public FeedbackPresenter(IFeedbackView view) {
        mView = view;
    }

    public void present(String content, String phone) {
        // The user id is read when the feedback is sent and is not checked here, so whatever
        // LoginStateUtils returns goes to the model.
        mModel.present(content, phone, LoginStateUtils.getInstance().getUserId(), this);
    }

    public void presentList() {
        mModel.presentList(this);
    }

    @Override
    public void presentSucceed() {
        mView.presentSucceed();
    }

    @Override
    public void presentFailed(String msg) {
        mView.presentFailed(msg);
    }

    @Override
    public void presentListSucceed(PresentList presentList) {
        mView.presentListSucceed(presentList);
    }

    @Override
    public void presentListFailed() {
        mView.presentListFailed();
    }
}
