/*
 * The user centre's entry points each call the model method of the same name, with this presenter
 * as the listener. The model answers through one of the listener interfaces this class implements.
 * Each callback is passed to the view method of the same name, without any logic here. All login
 * checks and choices of where to go are made in the model; this class only keeps the view and a
 * single model instance for its whole life.
 */
package com.valnodex.doutoutiao.presenter;

import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.impl.UserModelImpl;
import com.valnodex.doutoutiao.model.listener.OnGoToFeedbackListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishNewsListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishVideosListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPublishWulisListener;
import com.valnodex.doutoutiao.model.listener.OnGoToPushInterestListener;
import com.valnodex.doutoutiao.model.listener.OnUpDataUserListener;
import com.valnodex.doutoutiao.model.listener.OnUserClickListener;
import com.valnodex.doutoutiao.model.listener.OnUserLoginStateListener;
import com.valnodex.doutoutiao.view.IUserView;

/**
 * 用户中心: hands the model's answers on to the view.
 */
public class UserPresenter implements OnUserLoginStateListener, OnUserClickListener, OnGoToPublishNewsListener,
        OnGoToPublishVideosListener, OnGoToPublishWulisListener, OnGoToPushInterestListener, OnGoToFeedbackListener,
        OnUpDataUserListener {

    private final IUserView mView;
    private final UserModelImpl mModel = new UserModelImpl();

    public UserPresenter(IUserView view) {
        mView = view;
    }

    /**
     * The answer comes back as isLogin with the user bean, or as isNoLogin.
     */
    public void getLoginstate() {
        mModel.getLoginState(this);
    }

    /**
     * Of all the callbacks, isLogin alone carries data; the others are bare signals the view acts
     * on.
     */
    public void userClick() {
        mModel.userClick(this);
    }

    /**
     * Each goTo request below has exactly one callback in this class, the isGoTo method of the
     * same name.
     */
    public void goToPublishNews() {
        mModel.goToPublishNews(this);
    }

    public void goToPublishVideos() {
        mModel.goToPublishVideos(this);
    }

    public void goToPublishWulis() {
        mModel.goToPublishWulis(this);
    }

    public void goToPushInterest() {
        mModel.goToPushInterest(this);
    }

    public void goToFeedback() {
        mModel.goToFeedback(this);
    }

    /**
     * The object is handed to the model unchanged; the answer comes back through isUpDataUserLogin
     * or isNoUpDataUserLogin.
     */
    public void upData(Object object) {
        mModel.upData(object, this);
    }

    @Override
    public void isLogin(Login.DataBean bean) {
        // The bean is the model's logged-in user and is passed to the view as it is.
        mView.isLogin(bean);
    }

    @Override
    public void isNoLogin() {
        mView.isNoLogin();
    }

    @Override
    public void isLoginState() {
        mView.isLoginState();
    }

    @Override
    public void isNoLoginState() {
        mView.isNoLoginState();
    }

    @Override
    public void isGoToPublishNews() {
        mView.isGoToPublishNews();
    }

    @Override
    public void isGoToPublishVideos() {
        mView.isGoToPublishVideos();
    }

    @Override
    public void isGoToPublishWulis() {
        mView.isGoToPublishWulis();
    }

    @Override
    public void isGoToPushInterest() {
        mView.isGoToPushInterest();
    }

    @Override
    public void isGoToFeedback() {
        mView.isGoToFeedback();
    }

    @Override
    public void isUpDataUserLogin() {
        mView.isUpDataUserLogin();
    }

    @Override
    public void isNoUpDataUserLogin() {
        mView.isNoUpDataUserLogin();
    }
}
