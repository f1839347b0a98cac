/*
 * Binds the one image view of an article image row into ContentImageViewHolder.mIvContentImage,
 * failing if the id is missing or the view is not an ImageView. unbind nulls that field again.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class NewContentAdapter$ContentImageViewHolder$$ViewBinder<T extends NewContentAdapter.ContentImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_content_image, "field 'mIvContentImage'");
    target.mIvContentImage = (ImageView) finder.castView(view, R.id.iv_content_image, "field 'mIvContentImage'");
  }

  @Override
  public void unbind(T target) {
    target.mIvContentImage = null;
  }
}
