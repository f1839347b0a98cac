/*
 * Shows published news as a paged list with pull-to-refresh and load-more. A refresh empties the
 * accumulated rows, sets page back to 1 and asks the presenter for that page. A load-more raises
 * page by one and asks for the next page. loadDataSucceed appends the returned rows and
 * loadDataFailed rolls page back, and both first stop the refresh layout's spinners. initView
 * creates the presenter before any refresh listener can call it.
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
import com.valnodex.doutoutiao.model.bean.PublishNews;
import com.valnodex.doutoutiao.presenter.PublishNewsPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishNewsAdapter;
import com.valnodex.doutoutiao.view.IPublishNewsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PublishNewsActivity extends BaseActivity implements IPublishNewsView {
	
	
	@Bind(R.id.tv_title)
	TextView mTvTitle;
	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	
	private PublishNewsAdapter mPublishNewsAdapter;
	private PublishNewsPresenter mPublishNewsPresenter;
	/**
	 * Number of the last page requested, counted from 1.
	 */
	private int page = 1;
	
	/**
	 * Rows from every page loaded since the last refresh: cleared on refresh, added to on success.
	 */
	private List<PublishNews.DataBean> mPublishNewsData = new ArrayList<>();
	
	@Override
	protected void initView() {
		super.initView();
		mTvTitle.setVisibility(View.VISIBLE);
		mTvTitle.setText("新闻发布列表");
		mPublishNewsPresenter = new PublishNewsPresenter(this);
		mRefreshLayout.autoRefresh();
	}
	
	@Override
	protected void initData() {
		super.initData();
		mPublishNewsAdapter = new PublishNewsAdapter(R.layout.publish_news_item);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mPublishNewsAdapter.openLoadAnimation();
		mPublishNewsAdapter.isFirstOnly(false);
		mRecyclerView.setAdapter(mPublishNewsAdapter);
		
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				mPublishNewsData.clear();
				// Redraws the list right after clearing, so it shows empty while page 1 loads.
				mPublishNewsAdapter.notifyDataSetChanged();
				page = 1;
				mPublishNewsPresenter.getPublishNews(page);
			}
		});
		
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// For example, with pages 1 and 2 loaded, page becomes 3 and page 3 is requested.
				++page;
				mPublishNewsPresenter.getPublishNews(page);
			}
		});
		// Load-more then starts on its own when the list is scrolled to the bottom.
		mRefreshLayout.setEnableAutoLoadMore(true);
	}
	
	@Override
	protected int getContenId() {
		return R.layout.activity_publish_list;
	}
	
	@Override
	public void showProgressDialog() {
	
	}
	
	@Override
	public void loadDataSucceed(PublishNews publishNews) {
		stop();
		// Adds the new page to the rows already held, so two pages of 10 rows give 20, and passes
		// the whole list to the adapter.
		mPublishNewsData.addAll(publishNews.getData());
		mPublishNewsAdapter.setNewData(mPublishNewsData);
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
	 * Ends whichever spinner is running, refresh or load-more, after any response.
	 */
	private void stop() {
		mRefreshLayout.finishLoadMore();
		mRefreshLayout.finishRefresh();
		// Resetting the no-more flag after every response keeps load-more available, even when a
		// page comes back empty.
		mRefreshLayout.setNoMoreData(false);
	}
	
	@Override
	public void msg(String string) {
	
	}
	
	@Override
	public void isLoginState(boolean isLogin) {
	
	}
	
	@Override
	public void onNetChange(int netMobile) {
	
	}
	
	@OnClick(R.id.iv_return)
	public void onViewClicked() {
		onBackPressed();
	}
	
	@Override
	public void hideProgressDialog() {
	
	}
	
}
