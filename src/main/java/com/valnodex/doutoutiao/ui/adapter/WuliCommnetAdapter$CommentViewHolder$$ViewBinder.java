/*
 * When ButterKnife binds a WuliCommnetAdapter.CommentViewHolder, bind looks up eight views of the
 * inflated comment row by id and stores each in the holder's matching field. unbind sets the same
 * eight fields to null, so the holder stops referring to those views.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import com.valnodex.doutoutiao.R;

public class WuliCommnetAdapter$CommentViewHolder$$ViewBinder<T extends WuliCommnetAdapter.CommentViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is missing, and castView
    // converts the view to the field's type, ImageView or TextView.
    view = finder.findRequiredView(source, R.id.iv_content_icon, "field 'mIvContentIcon'");
    target.mIvContentIcon = finder.castView(view, R.id.iv_content_icon, "field 'mIvContentIcon'");
    view = finder.findRequiredView(source, R.id.tv_content_name, "field 'mTvContentName'");
    target.mTvContentName = finder.castView(view, R.id.tv_content_name, "field 'mTvContentName'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view = finder.findRequiredView(source, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
    target.mTvThunpUpCount = finder.castView(view, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_revert, "field 'tvRevert'");
    target.tvRevert = finder.castView(view, R.id.tv_revert, "field 'tvRevert'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'");
    target.mTvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'mTvCommentTime'");
    // The row's rl_layout view must be an AutoRelativeLayout, because the cast to the field's type
    // fails otherwise.
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
  }

  /**
   * After unbind, any use of these fields on the holder throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvContentIcon = null;
    target.mTvContentName = null;
    target.mIvLike = null;
    target.mTvThunpUpCount = null;
    target.mTvContent = null;
    target.tvRevert = null;
    target.mTvCommentTime = null;
    target.rl_layout = null;
  }
}
