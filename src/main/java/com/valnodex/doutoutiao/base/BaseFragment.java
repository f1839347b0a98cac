/*
 * Gives every fragment one view set-up order. onCreateView takes the host activity as mContext,
 * inflates the layout without attaching it, binds the views and runs the three init hooks before
 * returning the view. onDestroyView releases the bindings, so they live as long as the view, not
 * the fragment.
 */
package com.valnodex.doutoutiao.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Every tab and page: inflates the layout, binds the views, then runs initView, initData and
 * initListener.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected abstract int setLayoutResourceID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    public void $startActivity(Class<?> cls) {
        $startActivity(cls, null);
    }

    public void $startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
