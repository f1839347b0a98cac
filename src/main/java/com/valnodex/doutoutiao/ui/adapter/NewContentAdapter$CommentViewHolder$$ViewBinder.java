/*
 * Copies the eight child views of one comment row into the matching fields of a CommentViewHolder,
 * and clears them again. ButterKnife calls bind with the row's root view as source. Each id is
 * looked up, required to exist and cast to the field's type before it is assigned. unbind sets
 * every field back to null so the holder no longer refers to the row's views.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class NewContentAdapter$CommentViewHolder$$ViewBinder<T extends NewContentAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found under source. The quoted text names the field
    // in that error, and castView reuses it if the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.iv_content_icon, "field 'mIvContentIcon'");
    target.mIvContentIcon = (ImageView) finder.castView(view, R.id.iv_content_icon, "field 'mIvContentIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_content_name, "field 'mTvContentName'");
    target.mTvContentName = (TextView) finder.castView(view, R.id.tv_content_name, "field 'mTvContentName'");
    view = (View) finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike'");
    target.mIvLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view = (View) finder.findRequiredView(source, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
    target.mTvThunpUpCount = (TextView) finder.castView(view, R.id.tv_thunp_up_count, "field 'mTvThunpUpCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_revert, "field 'tvRevert'");
    target.tvRevert = (TextView) finder.castView(view, R.id.tv_revert, "field 'tvRevert'");
    view = (View) finder.findRequiredView(source, R.id.tv_comment_time, "field 'mTvCommentTime'");
    target.mTvCommentTime = (TextView) finder.castView(view, R.id.tv_comment_time, "field 'mTvCommentTime'");
    // The whole row layout is bound as well, so the adapter can make a tap anywhere on the comment
    // open a reply.
    view = (View) finder.findRequiredView(source, R.id.rl_layout, "field 'rl_layout'");
    target.rl_layout = (AutoRelativeLayout) finder.castView(view, R.id.rl_layout, "field 'rl_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eight fields that bind set, and no others.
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
