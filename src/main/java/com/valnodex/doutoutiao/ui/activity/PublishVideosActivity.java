/*
 * Shows the user's published videos as a paged list. Pull-down refresh clears the list and asks
 * PublishVideosPresenter for page 1, load-more asks for the next page, and each successful page is
 * appended to mPublishList, which is then handed to the adapter again. On failure, page steps back
 * so the same page is asked for again. A scroll listener stops the shared GSYVideoManager player
 * once the item this adapter is playing leaves the screen, and the lifecycle methods pause, resume
 * and release that player along with the activity. initListener uses the adapter and layout
 * manager built in initData.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.PublishVideos;
import com.valnodex.doutoutiao.presenter.PublishVideosPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishVideoListAdapter;
import com.valnodex.doutoutiao.view.IPublishVideosView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class PublishVideosActivity extends BaseActivity implements IPublishVideosView {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private LinearLayoutManager mLinearLayoutManager;
    private PublishVideosPresenter mPublishVideosPresenter;
    private PublishVideoListAdapter mPublishVideoListAdapter;
    /**
     * The page most recently requested. Refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Gathers every loaded page, and this one list is what the adapter shows.
     */
    private List<PublishVideos.DataBean> mPublishList = new ArrayList<>();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_list;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("视频发布列表");
        mPublishVideosPresenter = new PublishVideosPresenter(this);
        //自动刷新
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        mPublishVideoListAdapter = new PublishVideoListAdapter(R.layout.publish_video_list_item);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPublishVideoListAdapter.openLoadAnimation();
        mPublishVideoListAdapter.isFirstOnly(false);         //每次加载都显示动画
        mRecyclerView.setAdapter(mPublishVideoListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //加载上拉刷新后刷新数据
                mPublishList.clear();
                mPublishVideoListAdapter.notifyDataSetChanged();
                page = 1;
                mPublishVideosPresenter.getPublishVideos(page);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载下拉刷新之后，加载更多的数据
                page += 1;
                mPublishVideosPresenter.getPublishVideos(page);
            }
        });

        mRefreshLayout.setEnableAutoLoadMore(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range in adapter positions, for example items 3 to 6.
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // A negative position means nothing is playing, so the check below is skipped.
                final int position = GSYVideoManager.instance().getPlayPosition();
                if (position >= 0) {
                    //正在播放的视频滑出屏幕时释放播放器
                    if (GSYVideoManager.instance().getPlayTag().equals("PublishVideoListAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // A player in full screen is left running even when its row is off screen.
                        if (!GSYVideoManager.isFullState(PublishVideosActivity.this.getParent())) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds the rows so the released item's view is redrawn.
                            mPublishVideoListAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        onBackPressed();

    }

    @Override
    public void isLoginState(boolean isLogin) {
        // Opens the login screen only when the presenter reports that the user is not logged in.
        if (!isLogin)
            //转到登录界面
            $startActivity(CodeLoginActivity.class);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void msg(String msg) {

    }

    @Override
    public void loadDataSucceed(PublishVideos publishVideos) {
        // Both animations are ended first, because either a refresh or a load-more may have
        // started this load.
        stop();
        mPublishList.addAll(publishVideos.getData());
        // setNewData is given the same accumulating list each time, so the adapter shows all pages
        // loaded so far.
        mPublishVideoListAdapter.setNewData(mPublishList);
    }

    @Override
    public void loadDataFailed() {
        stop();
        // The failed page is asked for again by the next load-more.
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Ends both the refresh and the load-more animation, and clears the "no more data" state so
     * load-more keeps working.
     */
    private void stop() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing in both onPause and onStop means playback stops whenever the screen is hidden.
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
        // Releases every player when the screen is destroyed, so none keeps playing afterwards.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onNetChange(int netMobile) {

    }
}
