/*
 * Attaches eleven views of the photo-publish screen to their fields and gives three of them click
 * listeners. All three listeners call the single onViewClicked(View) handler and pass it the
 * clicked view: the return arrow, the publish text and the classification row. The handler then
 * branches on the view's id. Only the return arrow and publish text are also kept in fields, and
 * unbind nulls the eleven fields without removing the listeners.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class PublishPhotoActivity$$ViewBinder<T extends PublishPhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // Each listener passes its own view so the shared handler can tell the three sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the handler, so the failure message for a missing
    // view covers both uses.
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'mEtPublishTitle'");
    target.mEtPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'mEtPublishTitle'");
    view = finder.findRequiredView(source, R.id.ll_publish_title, "field 'mLlPublishTitle'");
    target.mLlPublishTitle = finder.castView(view, R.id.ll_publish_title, "field 'mLlPublishTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = finder.castView(view, R.id.tv_classify_name, "field 'mTvClassifyName'");
    // The classification row is found only for its click listener and is never stored on the
    // target.
    view = finder.findRequiredView(source, R.id.rl_select_classify, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the order they were bound.
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mEtPublishTitle = null;
    target.mLlPublishTitle = null;
    target.mRecyclerView = null;
    target.mPager = null;
    target.mParent = null;
    target.mTvClassifyName = null;
  }
}
