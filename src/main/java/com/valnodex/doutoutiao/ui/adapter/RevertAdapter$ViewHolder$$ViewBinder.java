/*
 * Fills the text, time and state views of RevertAdapter.ViewHolder from a row view when
 * ButterKnife.bind runs in that holder's constructor, and nulls all three on unbind.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class RevertAdapter$ViewHolder$$ViewBinder<T extends RevertAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the row, and the quoted field name
    // goes into the error message.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
  }

  @Override public void unbind(T target) {
    target.mTvText = null;
    target.mTvTime = null;
    target.mTvState = null;
  }
}
