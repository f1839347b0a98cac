/*
 * Runs the user-centre screen: a profile header with name, bio and round avatar, and a grid of
 * entries that open publishing, settings, push-interest and feedback screens. A UserPresenter does
 * the login-state work and talks back through the IUserView methods here, which either fill the
 * header or start an activity. Pull-to-refresh asks the presenter for the login state. The
 * ObserverManager registration made in initView and removed in onDestroyView lets outside updates
 * reach observerUpData. A recorded video comes back through onActivityResult and is passed on as a
 * file path.
 */
package com.valnodex.doutoutiao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseFragment;
import com.valnodex.doutoutiao.model.bean.Login;
import com.valnodex.doutoutiao.model.observable.ObserverListener;
import com.valnodex.doutoutiao.model.observable.ObserverManager;
import com.valnodex.doutoutiao.presenter.UserPresenter;
import com.valnodex.doutoutiao.ui.activity.CodeLoginActivity;
import com.valnodex.doutoutiao.ui.activity.FeedbackActivity;
import com.valnodex.doutoutiao.ui.activity.PublishNewsActivity;
import com.valnodex.doutoutiao.ui.activity.PublishPhotoActivity;
import com.valnodex.doutoutiao.ui.activity.PublishVideoPlayActivity;
import com.valnodex.doutoutiao.ui.activity.PublishVideosActivity;
import com.valnodex.doutoutiao.ui.activity.PublishWuliActivity;
import com.valnodex.doutoutiao.ui.activity.PublishWulisActivity;
import com.valnodex.doutoutiao.ui.activity.PushInterestActivity;
import com.valnodex.doutoutiao.ui.activity.SettingsActivity;
import com.valnodex.doutoutiao.ui.activity.UserInfoActivity;
import com.valnodex.doutoutiao.utils.FileUtils;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.utils.LoginStateUtils;
import com.valnodex.doutoutiao.view.IUserView;
import com.valnodex.doutoutiao.widget.DrawableTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 用户中心
 */
public class UserFragement extends BaseFragment implements IUserView, ObserverListener {

    @Bind(R.id.iv_user_icon)
    ImageView mIvUserIcon;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.dt_photo)
    DrawableTextView mDtPhoto;
    @Bind(R.id.dt_video)
    DrawableTextView mDtVideo;
    @Bind(R.id.dt_gif)
    DrawableTextView mDtGif;
    @Bind(R.id.dt_publish_photo)
    DrawableTextView mDtPublishPhoto;
    @Bind(R.id.dt_publish_video)
    DrawableTextView mDtPublishVideo;
    @Bind(R.id.dt_publish_gif)
    DrawableTextView mDtPublishGif;
    @Bind(R.id.dt_setting)
    DrawableTextView mDtSetting;
    @Bind(R.id.dt_push)
    DrawableTextView mDtPush;
    @Bind(R.id.dt_opinion)
    DrawableTextView mDtOpinion;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_user_about)
    TextView mTvUserAbout;
    /**
     * Created in initView; every click and refresh path calls it, so it must exist before the
     * first refresh callback runs.
     */
    private UserPresenter mUserPresenter;

    /**
     * Request code for the camera intent; onActivityResult matches on it to pick the capture
     * result out of any other results this fragment receives.
     */
    private int KEY_REQUEST_VIDEO = 0X534;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        // Paired with the remove in onDestroyView, so updates arrive only while this view exists.
        ObserverManager.getInstance().add(this);
        // autoRefresh starts the same refresh as a manual pull, so the header is filled from the
        // login state as soon as the screen opens.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);//关闭加载更多
        mUserPresenter = new UserPresenter(this);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull re-reads the login state through the presenter; isLogin and isNoLogin
                // end the animation through stop.
                mUserPresenter.getLoginstate();
            }
        });
    }

    @OnClick({R.id.rl_user_layout, R.id.dt_photo, R.id.dt_video, R.id.dt_gif,
            R.id.dt_publish_photo, R.id.dt_publish_video, R.id.dt_publish_gif, R.id.dt_setting,
            R.id.dt_push, R.id.dt_opinion})
    public void onViewClicked(View view) {
        // The header row, the three content entries, push and feedback are handed to the
        // presenter; the two publish entries and settings start their activity here, and
        // dt_publish_gif opens the camera.
        switch (view.getId()) {
            case R.id.rl_user_layout:
                mUserPresenter.userClick();
                break;
            case R.id.dt_photo:
                mUserPresenter.goToPublishNews();
                break;
            case R.id.dt_video:
                mUserPresenter.goToPublishVideos();
                break;
            case R.id.dt_gif:
                mUserPresenter.goToPublishWulis();
                break;
            case R.id.dt_publish_photo:
                $startActivity(PublishPhotoActivity.class);
                break;
            case R.id.dt_publish_video:
                $startActivity(PublishVideoPlayActivity.class);
                break;
            case R.id.dt_publish_gif:
                //录像，最长60秒
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                // The recording comes back to onActivityResult under KEY_REQUEST_VIDEO.
                startActivityForResult(intent, KEY_REQUEST_VIDEO);
                break;
            case R.id.dt_setting:
                $startActivity(SettingsActivity.class);
                break;
            case R.id.dt_push:
                mUserPresenter.goToPushInterest();
                break;
            case R.id.dt_opinion:
                mUserPresenter.goToFeedback();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored; only a successful recording is
        // passed on.
        if (requestCode == KEY_REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            Bundle bundle = new Bundle();
            // The content Uri from the camera is turned into a real file path, which
            // PublishWuliActivity reads under the "wulipath" key.
            bundle.putString("wulipath", FileUtils.getInstance().getRealFilePath(mContext, uri));
            $startActivity(PublishWuliActivity.class, bundle);
        }
    }

    @Override
    public void isLogin(Login.DataBean bean) {
        //登录
        stop();
        // stop runs first, so the refresh animation ends even if filling the header fails.
        updataUserInfo(bean);
    }

    /**
     * 更新用户界面
     *
     * @param bean
     */
    private void updataUserInfo(Login.DataBean bean) {
        mTvUserName.setText(bean.getUsername());
        mTvUserAbout.setText(bean.getText());
        String src = bean.getSrc();
        // removeDot is applied to the stored avatar source, and its result is what Glide loads as
        // the url.
        String url = ImageUtils.getInstance().removeDot(src);
        // CircleCrop gives the round avatar, and the launcher icon is shown while the image is
        // loading.
        Glide.with(mContext)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_launcher))
                .into(mIvUserIcon);
    }

    /**
     * Finishes both the refresh and the load-more animation and resets the no-more-data flag, so
     * the layout goes idle whichever gesture started.
     */
    private void stop() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void isNoLogin() {
        stop();
        // Only the name is replaced by the login prompt; the bio and avatar keep what they last
        // showed.
        mTvUserName.setText(R.string.login_text);
    }

    @Override
    public void isGoToFeedback() {
        $startActivity(FeedbackActivity.class);
    }

    @Override
    public void isGoToPushInterest() {
        $startActivity(PushInterestActivity.class);
    }

    @Override
    public void isGoToPublishNews() {
        $startActivity(PublishNewsActivity.class);
    }

    @Override
    public void isGoToPublishVideos() {
        $startActivity(PublishVideosActivity.class);
    }

    @Override
    public void isGoToPublishWulis() {
        $startActivity(PublishWulisActivity.class);
    }

    @Override
    public void isLoginState() {
        //登录
        $startActivity(UserInfoActivity.class);
    }

    @Override
    public void isNoLoginState() {
        //未登陆
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void isUpDataUserLogin() {
        //用户登录的
        updataUserInfo(LoginStateUtils.getInstance().getLoginState());
    }

    @Override
    public void isNoUpDataUserLogin() {
        //用户没有登录
        updataUserInfo();
    }

    /**
     * 用户未登录
     */
    private void updataUserInfo() {
        // Logged-out header: login prompt, empty bio, and the launcher icon cropped round like a
        // real avatar.
        mTvUserName.setText(R.string.login_text);
        mTvUserAbout.setText("");
        Glide.with(mContext)
                .load(R.mipmap.ic_launcher)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_launcher))
                .into(mIvUserIcon);
    }

    @Override
    public void observerUpData(Object object) {
        // The notifier must send a String: the value is cast and shown as a toast, then given to
        // the presenter to update the user data; any other type throws ClassCastException here.
        toast((String) object);
        //跟新数据
        mUserPresenter.upData(object);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销
        ObserverManager.getInstance().remove(this);
    }
}
