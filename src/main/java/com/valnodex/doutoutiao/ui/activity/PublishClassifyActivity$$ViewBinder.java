/*
 * Attaches the classification screen's views to its fields and its return-arrow click to a
 * handler, and clears those fields again on unbind. bind looks up each id with findRequiredView,
 * so a layout missing any of them fails during binding and never leaves a null field. castView
 * then turns each view into the field's declared type.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class PublishClassifyActivity$$ViewBinder<T extends PublishClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // The debouncing listener drops a repeat click that arrives right after the first, so a fast
    // double tap on the arrow calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields, so the click listener stays on the arrow view.
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mRecyclerView = null;
  }
}
