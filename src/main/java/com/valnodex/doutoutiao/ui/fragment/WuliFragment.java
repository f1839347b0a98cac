/*
 * Two-column grid of short videos with pull-to-refresh and load-more paging. The refresh listener
 * resets page to 1 and the load-more listener advances it before asking WuliPresenter. The answers
 * come back to loadDataSucceed or loadDataFailed, which keep page on the last page that loaded and
 * append to mList. mList is the single list the adapter shows, and it is handed whole to
 * WuliPlayActivity on a tap.
 */
package com.valnodex.doutoutiao.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseFragment;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.presenter.WuliPresenter;
import com.valnodex.doutoutiao.ui.activity.WuliPlayActivity;
import com.valnodex.doutoutiao.ui.adapter.WuliAdapter;
import com.valnodex.doutoutiao.view.IWuliView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * The start screen's 物理 tab: a grid of short videos, paged; a tap plays the list from that video.
 */
public class WuliFragment extends BaseFragment implements IWuliView, WuliAdapter.OnWuliClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private WuliAdapter mWuliAdapter;
    private WuliPresenter mWuliPresenter;
    /**
     * Shared with the adapter and passed to the player; it is never replaced, only cleared and
     * appended to.
     */
    private final ArrayList<Wuli.DataBean> mList = new ArrayList<>();
    /**
     * The page last asked for. It starts at 1, and both load callbacks step it back when a request
     * yields nothing.
     */
    private int page = 1;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_wuli;
    }

    @Override
    protected void initView() {
        mWuliPresenter = new WuliPresenter(this);
        mWuliAdapter = new WuliAdapter(mContext, mList);
        mWuliAdapter.setOnWuliClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    // The views exist only once onCreateView has returned, so they are looked up here.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mWuliAdapter);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mWuliPresenter.loadData(page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                mWuliPresenter.loadData(page);
            }
        });
    }

    @Override
    public void loadDataSucceed(Wuli wuli) {
        // Both are finished whichever kind of load this answers, since only page tells the two
        // apart.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A first page replaces the list and clears any earlier no-more state, so load-more works
        // again after a refresh.
        if (page == 1) {
            mList.clear();
            mRefreshLayout.setNoMoreData(false);
        }
        if (wuli.getData() == null || wuli.getData().isEmpty()) {
            // An empty page steps page back: after page 3 comes back empty, page is 2 and the next
            // load-more asks for 3 again.
            page--;
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mList.addAll(wuli.getData());
        }
        mWuliAdapter.loadData(mList);
    }

    @Override
    public void loadDataFailed() {
        // A failed later page is stepped back so that a retry asks for it again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
        toast(getString(R.string.wuli_load_failed));
    }

    @Override
    public void wuliClick(View v, int pos) {
        Bundle bundle = new Bundle();
        // The whole current list goes along with the tapped index, so the player gets every item
        // and the tapped index.
        bundle.putParcelableArrayList("wuli", mList);
        bundle.putInt("position", pos);
        $startActivity(WuliPlayActivity.class, bundle);
    }
}
