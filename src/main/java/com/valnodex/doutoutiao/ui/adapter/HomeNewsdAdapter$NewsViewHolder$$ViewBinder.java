/*
 * Fills the news holder's title, image and time fields from the inflated row by id, casting each
 * view to its field type; unbind clears all three so the holder stops referencing the views.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class HomeNewsdAdapter$NewsViewHolder$$ViewBinder<T extends HomeNewsdAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup or cast points straight to it.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_new_icon, "field 'mIvNewIcon'");
    target.mIvNewIcon = finder.castView(view, R.id.iv_new_icon, "field 'mIvNewIcon'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvNewIcon = null;
    target.mTvTime = null;
  }
}
