/*
 * Shows a paged, pull-to-refresh list of videos for the id given in the fragment arguments, loaded
 * by a VideoContentPresenter that answers through the IVideoContentView callbacks. Refresh sets
 * page to 1 and load-more raises it. Each successful response goes to the adapter and is kept in
 * mVideoBean, and a failure undoes the page step. A scroll listener stops the shared
 * GSYVideoManager player once the playing row leaves the screen. The lifecycle methods pause,
 * resume and release that player, and tapping a row opens the details screen with that row's
 * video.
 */
package com.valnodex.doutoutiao.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.presenter.VideoContentPresenter;
import com.valnodex.doutoutiao.ui.activity.VideoDetailsActivity;
import com.valnodex.doutoutiao.ui.adapter.VideoContentAdapter;
import com.valnodex.doutoutiao.view.IVideoContentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class BaseVideoContentFragment extends BaseFragment implements IVideoContentView, VideoContentAdapter.OnItemClickListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private VideoContentAdapter mVideoContentAdapter;
    private VideoContentPresenter mVideoContentPresenter;
    /**
     * One-based number of the page last requested.
     */
    private int page = 1;
    private String mVideoId;
    /**
     * Holds only the latest response; onItemClick reads rows from it.
     */
    private VideoBean mVideoBean;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initView() {
        mVideoContentPresenter = new VideoContentPresenter(this);
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mVideoId = bundle.getString("id");
        }

        // Fires the refresh listener set in initListener, which requests page 1 for mVideoId.
        mRefreshLayout.autoRefresh();

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mVideoContentAdapter = new VideoContentAdapter(mContext);
        mRecyclerView.setAdapter(mVideoContentAdapter);

    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mVideoContentPresenter.loadData(mVideoId, page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page += 1;
                mVideoContentPresenter.loadData(mVideoId, page);
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Bounds of the visible range, worked out again on every scroll event.
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                //获取当前屏幕最后可见的Item的position
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing, so no check is made.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("VideoContentAdapter")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // This runs only when the playing row lies outside first..last. For
                        // example, if row 2 is playing and rows 5 to 9 are visible, the player is
                        // released. In full screen, playback goes on instead.
                        if (!GSYVideoManager.isFullState(getActivity())) {
                            GSYVideoManager.releaseAllVideos();
                            mVideoContentAdapter.notifyDataSetChanged();
                        }
                    }
                }


            }
        });

        mVideoContentAdapter.setOnItemClickListener(this);

    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void loadDataSucceed(VideoBean videoBean) {
        mVideoBean = videoBean;
        mVideoContentAdapter.addBean(mVideoBean);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Clears any no-more-data state left by loadDataNoMore, so load-more works again.
        mRefreshLayout.setNoMoreData(false);

    }

    @Override
    public void loadDataFailed() {
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        // The failed page is asked for again by the next load-more.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void loadDataNull() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void loadDataNoMore() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player when the fragment leaves the foreground. onStop pauses it
        // again, and onResume resumes it.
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
        // Releases every player GSYVideoManager holds, not only the ones in this list.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is looked up only in the list of the last response, the one held in mVideoBean.
        VideoBean.DataBean.ListBean listBean = mVideoBean.getData().getList().get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", listBean);
        $startActivity(VideoDetailsActivity.class, bundle);
    }


}
