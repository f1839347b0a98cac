/*
 * Binds the four views of the header row between the article and its comments: the empty-comments
 * marker, the text the comment icon scrolls to, the ad image and the ad container. Each view must
 * exist and have the field's type. unbind nulls all four fields.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewContentAdapter$ViewHolder$$ViewBinder<T extends NewContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_shafa, "field 'mIvShafa'");
    target.mIvShafa = (ImageView) finder.castView(view, R.id.iv_shafa, "field 'mIvShafa'");
    view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = (TextView) finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = (View) finder.findRequiredView(source, R.id.iv_ad_icon, "field 'mIvADIcon'");
    target.mIvADIcon = (ImageView) finder.castView(view, R.id.iv_ad_icon, "field 'mIvADIcon'");
    // The container is bound as an AutoLinearLayout, so the adapter can show or hide the whole ad
    // block with one call.
    view = (View) finder.findRequiredView(source, R.id.ll_ad_layout, "field 'mLlADLayout'");
    target.mLlADLayout = (AutoLinearLayout) finder.castView(view, R.id.ll_ad_layout, "field 'mLlADLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIvShafa = null;
    target.mTvText = null;
    target.mIvADIcon = null;
    target.mLlADLayout = null;
  }
}
