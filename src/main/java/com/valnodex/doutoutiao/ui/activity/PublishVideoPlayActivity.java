/*
 * Screen for publishing a video from the device. PublishPresenter fetches the videos, which are
 * shown in a refreshable list; the user types a title, picks a category, and publish sends the
 * title, category id and the adapter's chosen path to the presenter. initListener uses the adapter
 * built in initData, so initData must run first. The presenter answers through the IPublishView
 * callbacks: list results refill the adapter and stop the spinner, publish results set isFinish,
 * and the progress dialog closes two seconds after its last message, closing the screen too when
 * isFinish is set.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.VideoList;
import com.valnodex.doutoutiao.presenter.PublishPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishVideosAdapter;
import com.valnodex.doutoutiao.view.IPublishView;
import com.valnodex.doutoutiao.widget.LoadDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.List;

/**
 * description：发布视频页面（用于发布本地视频）
 */
public class PublishVideoPlayActivity extends BaseActivity implements IPublishView, PublishVideosAdapter.OnVideoPlayClickListener {

    @Bind(R.id.iv_return)
    ImageView mIvReturn;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.publish)
    TextView mPublish;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.rl_toolbar)
    AutoRelativeLayout mRlToolbar;
    @Bind(R.id.et_publish_title)
    EditText mEtPublishTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_classify_name)
    TextView mTvClassifyName;
    @Bind(R.id.rl_select_classify)
    AutoRelativeLayout mRlSelectClassify;

    /**
     * The handler is created with the activity, on its thread, and is used only to delay the
     * dialog's dismissal.
     */
    private Handler mHandler = new Handler();
    private int mWhich;
    /**
     * Set by the publish callbacks and read only when the delayed dismissal runs, so the result
     * that arrives last before then decides whether the screen closes.
     */
    private boolean isFinish = false;
    private LoadDialog mLoadDialog;
    private LinearLayoutManager mLinearLayoutManager;
    private PublishVideosAdapter mPublishVideosAdapter;
    private PublishPresenter mPublishPresenter;
    /**
     * Holds the last list shown. videoPlayClick indexes it by adapter position, so it must stay
     * the same list the adapter holds.
     */
    private List<VideoList> mVideoLists;
    /**
     * Kept so the anonymous refresh listener can hand the activity to the presenter.
     */
    private PublishVideoPlayActivity mPublishVideoActivity;

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initView() {
        super.initView();
        mPublishVideoActivity = this;
        mPublish.setVisibility(View.VISIBLE);
        mPublishPresenter = new PublishPresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        //自动刷新
        mRefreshLayout.autoRefresh();
        // The whole list comes from one request, so only pull-down refresh fetches data.
        mRefreshLayout.setEnableLoadMore(false);
        //垂直线性布局
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        mPublishVideosAdapter = new PublishVideosAdapter(R.layout.publish_video_item, mContext);
        mRecyclerView.setAdapter(mPublishVideosAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //加载上拉刷新后刷新数据
                mPublishPresenter.getVideoList(mPublishVideoActivity);
            }
        });

        mRefreshLayout.setEnableAutoLoadMore(true);
        mPublishVideosAdapter.setOnVideoPlayClickListener(this);
    }


    public void onPlusVideo() {
        requestPermission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"});
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();

    }

    @Override
    public void isResponseSucceed(List<VideoList> videoLists) {
        // The list must not be empty: index 0 is read and given type 1 before anything is shown.
        videoLists.get(0).setType(1);
        mVideoLists = videoLists;
        mPublishVideosAdapter.setNewData(videoLists);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Resets the footer so a later load is not shown as "no more data".
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void isResponseFailed() {
        // Passing false ends both animations in their failed state.
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);

    }

    @Override
    public void onNetChange(int netMobile) {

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
        // The "lid" message does not reach the user. It opens the category picker instead.
        if ("lid".equals(msg)) {
            selectClassify();
        } else {
            toast(msg);
        }
    }

    /**
     * Request code 101 is the one onActivityResult waits for. The type extra of 1 goes to the
     * picker.
     */
    private void selectClassify() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        $startActivityForResult(PublishClassifyActivity.class, bundle, 101);
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is made for each publish. The hide methods and isNoLogin use mLoadDialog,
        // so this must have run before they are called.
        mLoadDialog = new LoadDialog(mContext);
        mLoadDialog.showDialog(R.string.load_publish);
    }

    @Override
    public void hideProgressDialog(int messageId) {
        // The same dialog shows the final message, for example a success text, and then stays up
        // for two seconds before it is dismissed.
        mLoadDialog.showDialog(messageId);
        dialogDismiss();
    }

    @Override
    public void hideProgressDialog(String message) {
        mLoadDialog.showDialog(message);
        dialogDismiss();
    }

    private void dialogDismiss() {
        // After 2000 ms the dialog is dismissed. If a publish success has come in by then, the
        // activity finishes as well.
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
        // Relies on a dialog having been shown first, because the delayed dismissal calls
        // mLoadDialog.
        dialogDismiss();
        $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void videoPlayClick(View view, int postion) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(mVideoLists.get(postion).getUrl())), "video/*");
        startActivity(intent);
    }

    @OnClick({R.id.iv_return, R.id.publish, R.id.rl_select_classify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
            case R.id.publish:
                // The title is trimmed. lid is still "" if no category has been picked, and the
                // path is whatever the adapter currently holds as selected.
                mPublishPresenter.publish(mEtPublishTitle.getText().toString().trim(), lid, mPublishVideosAdapter.getVideoPath());
                break;
            case R.id.rl_select_classify:
                selectClassify();
                break;
        }
    }

    /**
     * Stays "" until a category result arrives in onActivityResult. The publish call then sends
     * it.
     */
    private String lid = "";
    /**
     * The category name returned by the picker, shown in tv_classify_name.
     */
    private String mName = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 101 is the request code from selectClassify, and 102 the result code that
        // PublishClassifyActivity sets. data is read without a null check, so such a result must
        // carry an intent.
        if (requestCode == 101 && resultCode == 102) {
            lid = data.getStringExtra("lid");
            mName = data.getStringExtra("name");
            mTvClassifyName.setText(mName);
        }
    }
}
