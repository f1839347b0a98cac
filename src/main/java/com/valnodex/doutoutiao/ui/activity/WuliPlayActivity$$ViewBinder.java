/*
 * Binds the four views that WuliPlayActivity marks with @Bind, looking each one up by id in the
 * given source and casting it to the field's type. unbind clears the same four fields afterwards.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.widget.NoPreloadViewPager;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WuliPlayActivity$$ViewBinder<T extends WuliPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, and the quoted
    // field name is used in that error. castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (NoPreloadViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
    target.mBottomSheetLayout = (BottomSheetLayout) finder.castView(view, R.id.bottomSheetLayout, "field 'mBottomSheetLayout'");
    view = finder.findRequiredView(source, R.id.bottomSheet, "field 'mBottomSheet'");
    target.mBottomSheet = (BottomSheetLayout) finder.castView(view, R.id.bottomSheet, "field 'mBottomSheet'");
    view = finder.findRequiredView(source, R.id.rl_root_layout, "field 'mRlRootLayout'");
    target.mRlRootLayout = (AutoRelativeLayout) finder.castView(view, R.id.rl_root_layout, "field 'mRlRootLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity's views be released after unbinding.
    target.mViewPager = null;
    target.mBottomSheetLayout = null;
    target.mBottomSheet = null;
    target.mRlRootLayout = null;
  }
}
