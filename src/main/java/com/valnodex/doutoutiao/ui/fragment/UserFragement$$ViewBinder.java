/*
 * Connects UserFragement's view fields to the inflated layout and sends its clicks to one handler.
 * bind finds each required view by id in source, casts it to the field's type and stores it on
 * target. Nine of the DrawableTextView entries and the rl_user_layout container also get a click
 * listener that calls target.onViewClicked, which tells them apart by view id. unbind nulls the
 * thirteen fields that bind filled, so it must run after bind, and the fragment must not read
 * those fields afterwards.
 */
package com.valnodex.doutoutiao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.widget.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bounding T by UserFragement lets this binder write the fragment's package-visible fields
 * directly, for UserFragement or any subclass of it.
 */
public class UserFragement$$ViewBinder<T extends UserFragement> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field being filled; the library uses it in its error when
    // the id is missing from the layout or the view has a different type.
    target.mIvUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'mIvUserIcon'"), R.id.iv_user_icon, "field 'mIvUserIcon'");
    target.mTvUserName = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    // The same local is reused for every clickable lookup, because the found view both fills its
    // field and receives a listener.
    View view;
    view = finder.findRequiredView(source, R.id.dt_photo, "field 'mDtPhoto' and method 'onViewClicked'");
    target.mDtPhoto = finder.castView(view, R.id.dt_photo, "field 'mDtPhoto'");
    // DebouncingOnClickListener drops taps that follow each other too quickly, so a double tap
    // opens a screen only once; doClick receives the tapped view, whose id the fragment's switch
    // reads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_video, "field 'mDtVideo' and method 'onViewClicked'");
    target.mDtVideo = finder.castView(view, R.id.dt_video, "field 'mDtVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_gif, "field 'mDtGif' and method 'onViewClicked'");
    target.mDtGif = finder.castView(view, R.id.dt_gif, "field 'mDtGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_publish_photo, "field 'mDtPublishPhoto' and method 'onViewClicked'");
    target.mDtPublishPhoto = finder.castView(view, R.id.dt_publish_photo, "field 'mDtPublishPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_publish_video, "field 'mDtPublishVideo' and method 'onViewClicked'");
    target.mDtPublishVideo = finder.castView(view, R.id.dt_publish_video, "field 'mDtPublishVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_publish_gif, "field 'mDtPublishGif' and method 'onViewClicked'");
    target.mDtPublishGif = finder.castView(view, R.id.dt_publish_gif, "field 'mDtPublishGif'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_setting, "field 'mDtSetting' and method 'onViewClicked'");
    target.mDtSetting = finder.castView(view, R.id.dt_setting, "field 'mDtSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_push, "field 'mDtPush' and method 'onViewClicked'");
    target.mDtPush = finder.castView(view, R.id.dt_push, "field 'mDtPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dt_opinion, "field 'mDtOpinion' and method 'onViewClicked'");
    target.mDtOpinion = finder.castView(view, R.id.dt_opinion, "field 'mDtOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound as fields only and get no click handler.
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mTvUserAbout = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_about, "field 'mTvUserAbout'"), R.id.tv_user_about, "field 'mTvUserAbout'");
    // rl_user_layout has no matching field on the fragment; it is looked up only to attach the
    // listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_user_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the thirteen fields set in bind, which drops the fragment's references into the view
   * tree; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvUserIcon = null;
    target.mTvUserName = null;
    target.mDtPhoto = null;
    target.mDtVideo = null;
    target.mDtGif = null;
    target.mDtPublishPhoto = null;
    target.mDtPublishVideo = null;
    target.mDtPublishGif = null;
    target.mDtSetting = null;
    target.mDtPush = null;
    target.mDtOpinion = null;
    target.mRefreshLayout = null;
    target.mTvUserAbout = null;
  }
}
