/*
 * Shows the list of classifications for a requested type and hands the one the user taps back to
 * the calling screen. initView creates the presenter, and initData needs that presenter when it
 * builds the list and asks for classifications. initListener in turn needs the adapter that
 * initData creates. The presenter answers through isResponseSucceed or isResponseFailed. A tap
 * returns the entry's "lid" and "name" with result code 102 and closes the screen.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.Classify;
import com.valnodex.doutoutiao.presenter.PublishClassifyPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishClassifyAdapter;
import com.valnodex.doutoutiao.view.IPublishCLassifyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.autolayout.AutoRelativeLayout;

public class PublishClassifyActivity extends BaseActivity implements IPublishCLassifyView{
	@Bind(R.id.iv_return) ImageView mIvReturn;
	@Bind(R.id.tv_title) TextView mTvTitle;
	@Bind(R.id.publish) TextView mPublish;
	@Bind(R.id.iv_search) ImageView mIvSearch;
	@Bind(R.id.rl_toolbar)
	AutoRelativeLayout mRlToolbar;
	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;
	
	private LinearLayoutManager mLinearLayoutManager;
	private PublishClassifyAdapter mPublishClassifyAdapter;
	private PublishClassifyPresenter mPublishClassifyPresenter;
	
	/**
	 * Latest successful response; the item-click handler reads id and name from its data list at
	 * the tapped position.
	 */
	private Classify mClassify;
	
	@Override
	protected void initView() {
		super.initView();
		mTvTitle.setVisibility(View.VISIBLE);
		mTvTitle.setText(R.string.publish_classify);
		mPublishClassifyPresenter = new PublishClassifyPresenter(this);
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The caller puts "type" in this Bundle; if the key is absent, getInt yields 0.
		int type = savedInstanceState.getInt("type");
		
		mLinearLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mPublishClassifyAdapter = new PublishClassifyAdapter(R.layout.publish_classify_item);
		mRecyclerView.setAdapter(mPublishClassifyAdapter);
		// The list shows nothing until the request returns; the result arrives in
		// isResponseSucceed.
		mPublishClassifyPresenter.getClassify(type);
		
	}

	/**
	 * PublishPhotoActivity accepts a classification only when the result code is 102, so both
	 * screens must keep the same value.
	 */
	private int resultCode = 102;
	
	@Override
	protected void initListener() {
		super.initListener();
		mPublishClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent();
				// The position indexes mClassify's data because isResponseSucceed gives the
				// adapter that same list, so row 3 on screen is element 3 here.
				intent.putExtra("lid",mClassify.getData().get(position).getId());
				intent.putExtra("name", mClassify.getData().get(position).getName());
				setResult(resultCode,intent);
				finish();
			}
		});
	}
	
	@Override
	public void onNetChange(int netMobile) {
	
	}
	
	@Override
	public void isResponseSucceed(Classify classify) {
		mClassify = classify;
		// setNewData replaces any rows already shown instead of appending to them.
		mPublishClassifyAdapter.setNewData(classify.getData());
	}
	
	@Override
	public void isResponseFailed() {
		toast("获取分类失败");
	}
	
	@Override
	protected int getContenId() {
		return R.layout.activity_publish_classify;
	}
	
	@OnClick(R.id.iv_return)
	public void onViewClicked() {
		onBackPressed();
	}
	
}
