/*
 * Binds the one text view of an article text row into ContentTextViewHolder.mTvContentText,
 * failing if the id is missing or the view is not a TextView. unbind nulls that field again.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class NewContentAdapter$ContentTextViewHolder$$ViewBinder<T extends NewContentAdapter.ContentTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_content_text, "field 'mTvContentText'");
    target.mTvContentText = (TextView) finder.castView(view, R.id.tv_content_text, "field 'mTvContentText'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContentText = null;
  }
}
