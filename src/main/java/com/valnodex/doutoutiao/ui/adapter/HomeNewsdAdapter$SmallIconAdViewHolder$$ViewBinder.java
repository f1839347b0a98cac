/*
 * Fills the small-icon ad holder's title and image fields from the inflated row by id, cast to
 * their field types; unbind nulls both.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class HomeNewsdAdapter$SmallIconAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.SmallIconAdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the field named, so this layout needs both
    // views.
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'");
    target.mTvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'mTvAdTitle'");
    view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAdTitle = null;
    target.mIvAdIcon = null;
  }
}
