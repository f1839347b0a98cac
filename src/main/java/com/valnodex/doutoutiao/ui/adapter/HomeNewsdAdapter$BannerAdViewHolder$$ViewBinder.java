/*
 * Fills the banner-ad holder's one image field from the inflated row by id, and clears it on
 * unbind; ButterKnife.bind in the holder's constructor runs the bind step.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class HomeNewsdAdapter$BannerAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.BannerAdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvAdIcon'");
    target.mIvAdIcon = finder.castView(view, R.id.iv_ad_icon, "field 'mIvAdIcon'");
  }

  @Override
  public void unbind(T target) {
    target.mIvAdIcon = null;
  }
}
