/*
 * Plays one video file on a loop and publishes it with the title the user types. initData takes
 * the path from the Bundle it is given, points the player at a file URL built from that path and
 * starts playback, and the button sends the trimmed title and the path to PublishPresenter. The
 * presenter's callbacks drive a progress dialog that closes two seconds after its final message,
 * and it closes the screen as well if publishSucceed has set isFinish by then. The lifecycle
 * methods pause, resume and release the shared GSYVideoManager player along with the activity.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.VideoList;
import com.valnodex.doutoutiao.presenter.PublishPresenter;
import com.valnodex.doutoutiao.view.IPublishView;
import com.valnodex.doutoutiao.widget.EmptyControlVideo;
import com.valnodex.doutoutiao.widget.LoadDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

public class PublishWuliActivity extends BaseActivity implements IPublishView {

    @Bind(R.id.video_view)
    EmptyControlVideo mVideoView;
    @Bind(R.id.ed_wuli_title)
    EditText mEdWuliTitle;
    private String mWulipath;
    private LoadDialog mLoadDialog;
    private Handler mHandler = new Handler();
    private boolean isFinish = false;
    private PublishPresenter mPublishPresenter;

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_wuli;
    }

    @Override
    protected boolean islmmersionStyle() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mPublishPresenter = new PublishPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mWulipath = savedInstanceState.getString("wulipath");
        mVideoView.setUp("file:///" + mWulipath, true, "");
        //设置循环播放
        mVideoView.setLooping(true);
        mVideoView.startPlayLogic();
    }


    @OnClick(R.id.btn_publish_wuli)
    public void onViewClicked() {
        // Uses the two-argument publish, so no category is sent from this screen.
        mPublishPresenter.publish(mEdWuliTitle.getText().toString().trim(),mWulipath);
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onNetChange(int netMobile) {

    }

    /**
     * This screen shows no list, so list results are ignored.
     */
    @Override
    public void isResponseSucceed(List<VideoList> videoLists) {

    }

    @Override
    public void isResponseFailed() {

    }

    @Override
    public void publishSucceed() {
        isFinish = true;
    }

    @Override
    public void publishFailed() {
        isFinish = false;
    }

    @Override
    public void msg(String msg) {
        // Every presenter message is shown as a toast. There is no special case here.
        toast(msg);
    }

    @Override
    public void showProgressDialog() {
        // The dialog is made here, and the hide methods and isNoLogin use it, so this must have
        // run before they are called.
        mLoadDialog = new LoadDialog(mContext);
        mLoadDialog.showDialog(R.string.load_publish);
    }

    @Override
    public void hideProgressDialog(int messageId) {
        mLoadDialog.showDialog(messageId);
        dialogDismiss();
    }

    @Override
    public void hideProgressDialog(String message) {
        mLoadDialog.showDialog(message);
        dialogDismiss();
    }

    private void dialogDismiss() {
        // After 2000 ms the dialog is dismissed, and the activity finishes only if a publish
        // success has been reported by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.dismissDialog();
                if (isFinish) {
                    finish();
                }
            }
        }, 2000);
    }

    @Override
    public void isNoLogin() {
        // Needs a dialog to have been shown before, since the delayed dismissal uses mLoadDialog,
        // and then opens the login screen.
        dialogDismiss();
        $startActivity(CodeLoginActivity.class);
    }
}
