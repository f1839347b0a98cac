/*
 * Binds the video view and the title field of the layout into PublishWuliActivity, and makes a
 * click on the publish button call its onViewClicked after debouncing. The button is not stored in
 * a field, so unbind clears just those two fields.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class PublishWuliActivity$$ViewBinder<T extends PublishWuliActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.video_view, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.ed_wuli_title, "field 'mEdWuliTitle'");
    target.mEdWuliTitle = finder.castView(view, R.id.ed_wuli_title, "field 'mEdWuliTitle'");
    view = finder.findRequiredView(source, R.id.btn_publish_wuli, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVideoView = null;
    target.mEdWuliTitle = null;
  }
}
