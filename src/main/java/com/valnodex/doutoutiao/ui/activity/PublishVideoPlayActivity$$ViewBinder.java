/*
 * Wires the views of the publish-video layout into PublishVideoPlayActivity's fields and hooks the
 * back button, the publish text and the category row to its onViewClicked handler. bind looks up
 * each id in the source, casts it into the matching field, and adds a click listener to those
 * three views. unbind nulls the same ten fields. Each id is looked up with findRequiredView, which
 * in ButterKnife throws when the layout lacks that id, so bind only works on a layout that holds
 * all ten views.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class PublishVideoPlayActivity$$ViewBinder<T extends PublishVideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
    // The debouncing listener drops a click that arrives right after the previous one, so a fast
    // double tap calls onViewClicked once. The clicked view is passed on so the handler can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
    target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.et_publish_title, "field 'mEtPublishTitle'");
    target.mEtPublishTitle = finder.castView(view, R.id.et_publish_title, "field 'mEtPublishTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_classify_name, "field 'mTvClassifyName'");
    target.mTvClassifyName = finder.castView(view, R.id.tv_classify_name, "field 'mTvClassifyName'");
    view = finder.findRequiredView(source, R.id.rl_select_classify, "field 'mRlSelectClassify' and method 'onViewClicked'");
    target.mRlSelectClassify = finder.castView(view, R.id.rl_select_classify, "field 'mRlSelectClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvReturn = null;
    target.mTvTitle = null;
    target.mPublish = null;
    target.mIvSearch = null;
    target.mRlToolbar = null;
    target.mEtPublishTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTvClassifyName = null;
    target.mRlSelectClassify = null;
  }
}
