/*
 * Builds a post from a title, up to nine images and a chosen classification, then sends it through
 * the presenter. Tapping the plus tile works out how many image slots are left, asks for
 * permissions, and opens the Matisse picker limited to that count. The picked paths are appended
 * to the adapter's list. Tapping the classification row opens PublishClassifyActivity, whose
 * result sets lid and the shown name. Publishing passes the title, images and lid to the
 * presenter, which drives the progress dialog. A successful publish closes the screen once the
 * dialog is dismissed.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.VideoList;
import com.valnodex.doutoutiao.presenter.PublishPresenter;
import com.valnodex.doutoutiao.ui.adapter.PublishImgAdapter;
import com.valnodex.doutoutiao.view.IPublishView;
import com.valnodex.doutoutiao.widget.GifSizeFilter;
import com.valnodex.doutoutiao.widget.LoadDialog;
import com.valnodex.doutoutiao.widget.MyGlideEngine;
import com.nanchen.compresshelper.CompressHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishPhotoActivity extends BaseActivity implements	PublishImgAdapter.OnPlusClickListener, IPublishView {
	@Bind(R.id.iv_return) ImageView mIvReturn;
	@Bind(R.id.tv_title) TextView mTvTitle;
	@Bind(R.id.publish) TextView mPublish;
	@Bind(R.id.iv_search) ImageView mIvSearch;
	@Bind(R.id.rl_toolbar)
	AutoRelativeLayout mRlToolbar;
	@Bind(R.id.et_publish_title) EditText mEtPublishTitle;
	@Bind(R.id.ll_publish_title) LinearLayout mLlPublishTitle;
	@Bind(R.id.recycler_view) RecyclerView mRecyclerView;
	@Bind(R.id.pager)
	ViewPager mPager;
	@Bind(R.id.parent)
	AutoRelativeLayout mParent;
	@Bind(R.id.tv_classify_name)
	TextView mTvClassifyName;
	/**
	 * Replaced by the newest picker result in onActivityResult; the full image list lives in the
	 * adapter.
	 */
	private List<String> mUris = new ArrayList<>();
	private PublishImgAdapter mPublishImgAdapter;
	private PublishPresenter mPublishPresenter;
	
	/**
	 * Slots left for images, out of 9, and the picker's selection cap.
	 */
	private int imgCount = 9;
	private Handler mHandler = new Handler();
	private LoadDialog mLoadDialog;
	private boolean isFinish = false;
	/**
	 * Empty until a classification is chosen, and sent with every publish.
	 */
	private String lid = "";
	
	@Override
	protected void initView() {
		super.initView();
		mPublish.setVisibility(View.VISIBLE);
		mPublish.setText("发布");
		mPublishPresenter = new PublishPresenter(this);
		StaggeredGridLayoutManager manager = new

				StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
	}
	
	@Override
	protected void initData() {
		super.initData();
		mPublishImgAdapter = new PublishImgAdapter(mContext,

				mUris,mPager,mParent);
		mRecyclerView.setAdapter(mPublishImgAdapter);
	}
	
	@Override
	protected void initListener() {
		super.initListener();
		mPublishImgAdapter.setOnPlusClickListener(this);
	}
	/**
	 * 权限申请
	 */
	@Override
	public void plusClick() {
		// For example, with 4 images already added, imgCount becomes 5 and the picker allows at
		// most 5 more.
		imgCount = 9 - mPublishImgAdapter.getData().size();
		onPlusImg();
		
	}
	
	
	public void onPlusImg() {
		String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA };
		requestPermission(permissions);
	}
	
	@Override
	protected void permissionSuccess() {
		super.permissionSuccess();
		// Opens an image-only picker with numbered selection and camera capture through the app's
		// file provider, limited to imgCount picks. Its result comes back to onActivityResult
		// under REQUEST_CODE_CHOOSE.
		Matisse.from(PublishPhotoActivity.this)

				.choose(MimeType.ofImage(), false)
				.countable(true)
				.capture(true)

				.captureStrategy(new CaptureStrategy(true, "com.valnodex.doutoutiao.fileprovider"))
				.maxSelectable(imgCount)

				.addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
				.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
				.thumbnailScale(0.85f)
				.imageEngine(new MyGlideEngine())
				.theme(R.style.Matisse_Zhihu)
				.forResult(REQUEST_CODE_CHOOSE);
	}
	/**
	 * Differs from 111, the request code for choosing a classification, so onActivityResult can
	 * tell the two results apart.
	 */
	private int REQUEST_CODE_CHOOSE = 1001;
	private String mName;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
			mUris = Matisse.obtainPathResult(data);
			// New paths are added after the ones already in the adapter: 4 present plus 3 picked
			// gives 7.
			List<String> list = mPublishImgAdapter.getData();
			list.addAll(mUris);
			mPublishImgAdapter.setData(list);
		}
		
		// 111 is the request code used by selectClassify, and 102 is the result code
		// PublishClassifyActivity sets when an entry is tapped.
		if (requestCode == 111 && resultCode == 102) {
			lid = data.getStringExtra("lid");
			mName = data.getStringExtra("name");
			mTvClassifyName.setText(mName);
		}
	}
	
	@Override
	public void onNetChange(int netMobile) {
	
	}
	
	@OnClick({R.id.iv_return, R.id.publish,R.id.rl_select_classify})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_return:
				onBackPressed();
				break;
			case R.id.publish:
				// A new compression builder goes with each publish; the title is trimmed and the
				// content is a fixed string.
				CompressHelper.Builder builder = new CompressHelper.Builder(mContext);
				mPublishPresenter.publish(builder, mEtPublishTitle.getText().toString().trim(), mPublishImgAdapter.getData(),
						lid, "新闻内容");
				break;
			case R.id.rl_select_classify:
				selectClassify();
				break;
			default:
				break;
		}
	}
	
	private String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
		File file = new File(path);
		if (file.mkdirs()) {
			return path;
		}
		return path;
	}
	
	private void selectClassify() {
		Bundle bundle = new Bundle();
		// Type 0 is the value PublishClassifyActivity reads to choose which classifications to
		// request.
		bundle.putInt("type",0);
		$startActivityForResult(PublishClassifyActivity.class,bundle,111);
	}
	
	/**
	 * 重写返回键按钮的逻辑
	 * 图片预览层可见时点击返回键将其隐藏，否则
	 * 退出Activity
	 */
	@Override
	public void onBackPressed() {
		int visibility = mParent.getVisibility();
		if (visibility == View.VISIBLE) {
			mParent.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected int getContenId() {
		return R.layout.activity_publish_photo;
	}
	
	@Override
	public void isResponseSucceed(List<VideoList> classify) {
	
	}
	
	@Override
	public void isResponseFailed() {
	}
	
	@Override
	public void publishSucceed() {
		// Read by dialogDismiss to decide whether the screen closes after the dialog goes away.
		isFinish = true;
	}
	
	@Override
	public void publishFailed() {
		isFinish = false;
	}
	
	@Override
	public void msg(String msg) {
		// A "lid" message from the presenter opens the classification picker instead of showing a
		// toast.
		if ("lid".equals(msg)) {
			selectClassify();
		} else {
			toast(msg);
		}
	}
	
	@Override
	public void showProgressDialog() {
		// hideProgressDialog uses this dialog, so showProgressDialog must run before either
		// hideProgressDialog overload.
		mLoadDialog = new LoadDialog(mContext);
		mLoadDialog.showDialog(R.string.load_publish);
	}
	
	@Override
	public void hideProgressDialog(int success) {
		// Shows the final state in the same dialog before the delayed dismiss.
		mLoadDialog.showDialog(success);
		dialogDismiss();
	}
	
	@Override
	public void hideProgressDialog(String msg) {
		mLoadDialog.showDialog(msg);
		dialogDismiss();
	}
	
	private void dialogDismiss() {
		// The 2000 ms delay keeps the final message visible before the dialog closes and, after a
		// successful publish, the screen finishes.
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
		// The login screen opens at once, while the dialog closes 2000 ms later.
		dialogDismiss();
		$startActivity(CodeLoginActivity.class);
	}
}
