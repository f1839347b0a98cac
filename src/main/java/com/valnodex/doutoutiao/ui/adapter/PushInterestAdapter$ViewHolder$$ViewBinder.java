/*
 * Fills the two view fields of PushInterestAdapter.ViewHolder from a row view when
 * ButterKnife.bind runs in that holder's constructor, and nulls them again on unbind.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class PushInterestAdapter$ViewHolder$$ViewBinder<T extends PushInterestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row, and the quoted field name goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest'");
    target.mTvInterest = finder.castView(view, R.id.tv_interest, "field 'mTvInterest'");
    view = finder.findRequiredView(source, R.id.switch_store_state, "field 'mSwitchStoreState'");
    target.mSwitchStoreState = finder.castView(view, R.id.switch_store_state, "field 'mSwitchStoreState'");
  }

  @Override public void unbind(T target) {
    target.mTvInterest = null;
    target.mSwitchStoreState = null;
  }
}
