/*
 * Binds the four views of the profile-text edit screen into UserAboutActivity's fields. iv_return
 * and publish forward debounced clicks to onViewClicked, which tells them apart by id. unbind
 * nulls the same four fields. Binding has to happen after the layout is inflated into source.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valnodex.doutoutiao.R;

public class UserAboutActivity$$ViewBinder<T extends UserAboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
        target.mIvReturn = (ImageView) finder.castView(view, R.id.iv_return, "field 'mIvReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.publish, "field 'mPublish' and method 'onViewClicked'");
        target.mPublish = (TextView) finder.castView(view, R.id.publish, "field 'mPublish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ed_about gets no listener. Its text is only read when publish is clicked.
        view = finder.findRequiredView(source, R.id.ed_about, "field 'mEdAbout'");
        target.mEdAbout = (EditText) finder.castView(view, R.id.ed_about, "field 'mEdAbout'");
    }

    @Override
    public void unbind(T target) {
        target.mIvReturn = null;
        target.mTvTitle = null;
        target.mPublish = null;
        target.mEdAbout = null;
    }
}
