/*
 * Fills the photo-ad holder's title and three image fields from the inflated row, each found by id
 * and cast to its field type, and unbind nulls all four. ButterKnife.bind in the holder's
 * constructor runs the bind step.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class HomeNewsdAdapter$PhotosAdViewHolder$$ViewBinder<T extends HomeNewsdAdapter.PhotosAdViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ad_title, "field 'mTvAdTitle'");
    target.mTvAdTitle = finder.castView(view, R.id.tv_ad_title, "field 'mTvAdTitle'");
    // The three image ids line up with the order the adapter fills them: first, second and third
    // url split from the comma list.
    view = finder.findRequiredView(source, R.id.iv_ad_icon1, "field 'mIvAdIcon1'");
    target.mIvAdIcon1 = finder.castView(view, R.id.iv_ad_icon1, "field 'mIvAdIcon1'");
    view = finder.findRequiredView(source, R.id.iv_ad_icon2, "field 'mIvAdIcon2'");
    target.mIvAdIcon2 = finder.castView(view, R.id.iv_ad_icon2, "field 'mIvAdIcon2'");
    view = finder.findRequiredView(source, R.id.iv_ad_icon3, "field 'mIvAdIcon3'");
    target.mIvAdIcon3 = finder.castView(view, R.id.iv_ad_icon3, "field 'mIvAdIcon3'");
  }

  @Override
  public void unbind(T target) {
    target.mTvAdTitle = null;
    target.mIvAdIcon1 = null;
    target.mIvAdIcon2 = null;
    target.mIvAdIcon3 = null;
  }
}
