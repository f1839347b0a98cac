/*
 * Lists the user's published wuli videos page by page through PublishWulisPresenter and
 * PublishWulisAdapter. A refresh empties mList and asks for page 1, a load-more asks for the next
 * page, and each answer is appended to mList before it is handed to the adapter. Pausing, resuming
 * and releasing the video player follow the activity's lifecycle.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.PublishWuli;
import com.valnodex.doutoutiao.presenter.PublishWulisPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishWulisAdapter;
import com.valnodex.doutoutiao.view.IPublishWulisView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's published short videos ("wuli"), each with its review state.
 */
public class PublishWulisActivity extends BaseActivity implements IPublishWulisView {

    private SmartRefreshLayout mRefreshLayout;
    private PublishWulisPresenter mPresenter;
    private PublishWulisAdapter mAdapter;
    /**
     * Number of the last page asked for; it is not lowered when a load fails.
     */
    private int page = 1;
    private final List<PublishWuli.DataBean> mList = new ArrayList<>();

    @Override
    protected int getContenId() {
        return R.layout.activity_publish_list;
    }

    @Override
    protected void initView() {
        TextView title = findViewById(R.id.tv_title);
        title.setVisibility(View.VISIBLE);
        title.setText("物理发布列表");
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mPresenter = new PublishWulisPresenter(this);
        // Uses mPresenter, so it stays after the line that creates it.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PublishWulisAdapter(R.layout.publish_video_list_item);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old rows are cleared before the request, so the list is empty until page 1
                // arrives.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getPublishWulis(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment: after page 1 the next load-more asks for page 2, and page keeps
                // that value.
                mPresenter.getPublishWulis(++page);
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadDataSucceed(PublishWuli publishWuli) {
        // Reuses loadDataFailed to stop both indicators and re-enable load-more before adding the
        // rows.
        loadDataFailed();
        mList.addAll(publishWuli.getData());
        // Passes the whole accumulated list, so earlier pages stay on screen.
        mAdapter.setNewData(mList);
    }

    @Override
    public void loadDataFailed() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Clears any no-more-data state, so load-more stays available after every answer.
        mRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void isLoginState(boolean isLogin) {
        // Only a false state opens the login screen.
        if (!isLogin) {
            $startActivity(CodeLoginActivity.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback with the activity; onResume resumes it and onDestroy releases all
        // players.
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
}
