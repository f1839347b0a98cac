/*
 * Shows a paged, pull-to-refresh list of news and ad items for one channel, whose id and cache
 * slot come from the fragment arguments. The refresh and load-more listeners set the page and ask
 * a RecommendPresenter for it. The presenter answers through the IRecommendView callbacks, which
 * append rows to mTitleBeans, close the refresh layout's spinners and undo the page step on
 * failure. The first successful response is kept in the disk cache under Constants.CACHE[mCache],
 * and a failed load with no rows held falls back to that copy. Tapping a row opens either the
 * article screen or the ad screen with that row's data.
 */
package com.valnodex.doutoutiao.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.presenter.RecommendPresenter;
import com.valnodex.doutoutiao.ui.activity.ADActivity;
import com.valnodex.doutoutiao.ui.activity.NewContentActivity;
import com.valnodex.doutoutiao.ui.adapter.HomeNewsdAdapter;
import com.valnodex.doutoutiao.view.IRecommendView;
import com.blankj.utilcode.util.CacheUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaseHomeNewsFragment extends BaseFragment implements IRecommendView,
        HomeNewsdAdapter.OnNewsItemClickListener, HomeNewsdAdapter.OnLargeAdItemClickListener,
        HomeNewsdAdapter.OnPhotosItemClickListener, HomeNewsdAdapter.OnSmallIconAdItemClickListener,
        HomeNewsdAdapter.OnBannerAdItemClickListener {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.footer)
    ClassicsHeader mFooter;

    private HomeNewsdAdapter mHomeNewsdAdapter;

    private LinearLayoutManager mLinearLayoutManager;
    private RecommendPresenter mRecommendPresenter;

    /**
     * Rows gathered across pages: cleared on refresh, appended to on success, and replaced by the
     * cached list in loadDataFailed.
     */
    private List<ListTitleBean.DataBean.TitleBean> mTitleBeans = new ArrayList<>();

    /**
     * One-based number of the page last requested; refresh sets it to 1 and each load-more raises
     * it by one.
     */
    private int page = 1;
    private String mId;
    /**
     * Index into Constants.CACHE that picks this fragment's cache key; it stays 0 when no
     * arguments are given.
     */
    private int mCache;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home_list;
    }

    @Override
    protected void initView() {
        mRecommendPresenter = new RecommendPresenter(this);
    }

    @Override
    protected void initData() {

        // With no arguments, mId stays null and mCache stays 0, so the first cache slot is used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString("id");
            mCache = bundle.getInt("cache");
        }

        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mHomeNewsdAdapter = new HomeNewsdAdapter(mContext);
        mRecyclerView.setAdapter(mHomeNewsdAdapter);

        // Starts the refresh animation, which fires the refresh listener set in initListener and
        // so requests page 1.
        mRefreshLayout.autoRefresh();

    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The old rows are cleared and the adapter is told before the request, so they are
                // not merged with the fresh page 1.
                page = 1;
                mTitleBeans.clear();
                mHomeNewsdAdapter.notifyDataSetChanged();
                mRecommendPresenter.loadData(mId, page);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // loadDataFailed takes this back, so the next load-more asks for the same page again.
                page += 1;
                mRecommendPresenter.loadData(mId, page);
            }
        });
        // Lets the layout fire onLoadMore by itself when the list is scrolled to the end.
        mRefreshLayout.setEnableAutoLoadMore(true);

        mHomeNewsdAdapter.setOnNewsItemClickListener(this);
        mHomeNewsdAdapter.setOnLargeAdItemClickListener(this);
        mHomeNewsdAdapter.setOnPhotosItemClickListener(this);
        mHomeNewsdAdapter.setOnSmallIconAdItemClickListener(this);
        mHomeNewsdAdapter.setOnBannerAdItemClickListener(this);

    }

    @Override
    public void showProgressDialog() {

    }


    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void loadDataSucceed(ListTitleBean titleBean) {

        // The new page is appended to the held rows, and the whole list is then passed to the
        // adapter.
        mTitleBeans.addAll(titleBean.getData().getTitle());
        mHomeNewsdAdapter.addData(mTitleBeans);
        mHomeNewsdAdapter.notifyDataSetChanged();

        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // Clears any no-more-data state left by loadDataNoMore, so later load-more calls are
        // allowed again.
        mRefreshLayout.setNoMoreData(false);

        // Writes only when the slot is empty, so the first successful response stays the cached
        // copy and later pages never replace it.
        if (getHomeListTitleBean() == null) {
            CacheUtils.getInstance().put(Constants.CACHE[mCache], titleBean);
        }
    }

    @Override
    public void loadDataFailed() {
        mRefreshLayout.finishLoadMore(false);
        mRefreshLayout.finishRefresh(false);
        // The floor of 1 keeps a failed refresh from leaving page at 0.
        if (page > 1) {
            page -= 1;
        }

        // The cached list shows only when nothing is held.
        ListTitleBean titleBean = getHomeListTitleBean();
        if (titleBean != null) {
            if (mTitleBeans.isEmpty()) {
                // The cached list becomes the held list itself, so a later successful load-more
                // appends to it.
                mTitleBeans = titleBean.getData().getTitle();
                mHomeNewsdAdapter.setNewData(mTitleBeans);
                mHomeNewsdAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void loadDataNoMore() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void loadDataNull() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    private ListTitleBean getHomeListTitleBean() {

        // Yields null when nothing is stored under the key, and both loadDataSucceed and
        // loadDataFailed test for that.
        return CacheUtils.getInstance().getParcelable(Constants.CACHE[mCache], ListTitleBean.CREATOR);
    }

    @Override
    public void newsItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped row's id is passed under "cid" to the article screen.
        bundle.putString("cid", mHomeNewsdAdapter.getData().get(position).getId());
        $startActivity(NewContentActivity.class, bundle);
    }

    @Override
    public void largeAdItemClick(View view, int position) {
        goToAdAcitivty(position);

    }

    /**
     * Shared by the large, photo, small-icon and banner handlers. It passes the tapped row's url
     * and id to ADActivity.
     */
    private void goToAdAcitivty(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("url", mHomeNewsdAdapter.getData().get(position).getUrl());
        bundle.putString("id", mHomeNewsdAdapter.getData().get(position).getId());
        $startActivity(ADActivity.class, bundle);
    }

    @Override
    public void photosItemClick(View view, int position) {
        goToAdAcitivty(position);
    }

    @Override
    public void smallIconAdItemClick(View view, int position) {
        goToAdAcitivty(position);

    }

    @Override
    public void bannerAdItemClick(View view, int position) {
        goToAdAcitivty(position);

    }
}
