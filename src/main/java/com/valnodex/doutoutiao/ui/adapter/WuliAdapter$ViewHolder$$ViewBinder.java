/*
 * Fills WuliAdapter.ViewHolder.mTvGifImage with the view whose id is tv_gif_image when ButterKnife
 * binds a holder, failing if the view is absent, and sets the field back to null on unbind.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import com.valnodex.doutoutiao.R;

public class WuliAdapter$ViewHolder$$ViewBinder<T extends WuliAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_gif_image, "field 'mTvGifImage'");
    target.mTvGifImage = finder.castView(view, R.id.tv_gif_image, "field 'mTvGifImage'");
  }

  @Override public void unbind(T target) {
    target.mTvGifImage = null;
  }
}
