/*
 * Wires the views of the ChangePasswordActivity layout into the activity's fields and its one
 * click handler, and clears those fields again on unbind. bind looks up each view by id under
 * source and casts it to the field's declared type. For each clickable view it installs a
 * debouncing listener that forwards to onViewClicked, which branches on the clicked view's id.
 * unbind is meant to run after bind, so the activity stops holding references to views it no
 * longer shows.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description string when the id is
        // absent from the layout, so a missing view shows up at bind time rather than later as a
        // null field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // castView converts the view to the field's type and reports the same description if the
        // view's class does not fit.
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
        target.mPublish = finder.castView(view, R.id.publish, "field 'mPublish'");
        // All eight listeners call the same target method, and the activity tells them apart by
        // view id; the debouncing base class drops rapid repeat taps so one press does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
        view = finder.findRequiredView(source, R.id.et_again_pwd, "field 'mEtAgainPwd'");
        target.mEtAgainPwd = finder.castView(view, R.id.et_again_pwd, "field 'mEtAgainPwd'");
        view = finder.findRequiredView(source, R.id.clean_code, "field 'mCleanCode' and method 'onViewClicked'");
        target.mCleanCode = finder.castView(view, R.id.clean_code, "field 'mCleanCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clean_pwd, "field 'mIvCleanPwd' and method 'onViewClicked'");
        target.mIvCleanPwd = finder.castView(view, R.id.iv_clean_pwd, "field 'mIvCleanPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_clean_again_pwd, "field 'mIvCleanAgainPwd' and method 'onViewClicked'");
        target.mIvCleanAgainPwd = finder.castView(view, R.id.iv_clean_again_pwd, "field 'mIvCleanAgainPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last four views get click handling only and have no field, which is why unbind does
        // not touch them.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login_code, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_show_again_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_show_pwd, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the eight fields that bind assigned; the click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mPublish = null;
        target.mEtCode = null;
        target.mEtPwd = null;
        target.mEtAgainPwd = null;
        target.mCleanCode = null;
        target.mIvCleanPwd = null;
        target.mIvCleanAgainPwd = null;
    }
}
