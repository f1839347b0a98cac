/*
 * Connects the settings layout to SettingsActivity. bind finds each required view by id in source,
 * casts it into the matching field on the target, and gives each clickable view a
 * DebouncingOnClickListener. Every listener calls the one target.onViewClicked handler, which then
 * branches on the view id. unbind clears the same fields. bind must run after the layout exists in
 * source and before any bound field is read.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view slot is reused for every lookup. Each listener captures target rather
        // than view, so reusing the slot never changes which handler a listener calls.
        View view;
        // The description string names the field, so a failed lookup or cast reports which binding
        // broke.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo' and method 'onViewClicked'");
        target.mTvUserInfo = (TextView) finder.castView(view, R.id.tv_user_info, "field 'mTvUserInfo'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_password, "field 'mTvChangePassword' and method 'onViewClicked'");
        target.mTvChangePassword = (TextView) finder.castView(view, R.id.tv_change_password, "field 'mTvChangePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
        target.mRlClearCache = (AutoRelativeLayout) finder.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_versions and tv_cache_size below only display text, so they get a field and no
        // listener.
        view = finder.findRequiredView(source, R.id.tv_versions, "field 'mTvVersions'");
        target.mTvVersions = (TextView) finder.castView(view, R.id.tv_versions, "field 'mTvVersions'");
        view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onViewClicked'");
        target.mTvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_quit_login, "field 'mBtnQuitLogin' and method 'onViewClicked'");
        target.mBtnQuitLogin = (Button) finder.castView(view, R.id.btn_quit_login, "field 'mBtnQuitLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'mTvCacheSize'");
        target.mTvCacheSize = (TextView) finder.castView(view, R.id.tv_cache_size, "field 'mTvCacheSize'");
        // iv_return is bound for its click only, so no field receives it and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvUserInfo = null;
        target.mTvChangePassword = null;
        target.mRlClearCache = null;
        target.mTvVersions = null;
        target.mTvAgreement = null;
        target.mBtnQuitLogin = null;
        target.mTvCacheSize = null;
    }
}
