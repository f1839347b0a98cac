/*
 * Fills the title, name and player fields of VideoContentAdapter.ViewHolder from a row view when
 * ButterKnife.bind runs in that holder's constructor, and nulls all three on unbind.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;

public class VideoContentAdapter$ViewHolder$$ViewBinder<T extends VideoContentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_video_title, "field 'mTvVideoTitle'");
    target.mTvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'mTvVideoTitle'");
    view = finder.findRequiredView(source, R.id.tv_video_name, "field 'mTvVideoName'");
    target.mTvVideoName = finder.castView(view, R.id.tv_video_name, "field 'mTvVideoName'");
    // castView casts the found view to the field's type, StandardGSYVideoPlayer, so the row layout
    // must put that player or a subclass under this id.
    view = finder.findRequiredView(source, R.id.video_item_player, "field 'mVideoItemPlayer'");
    target.mVideoItemPlayer = finder.castView(view, R.id.video_item_player, "field 'mVideoItemPlayer'");
  }

  @Override public void unbind(T target) {
    target.mTvVideoTitle = null;
    target.mTvVideoName = null;
    target.mVideoItemPlayer = null;
  }
}
