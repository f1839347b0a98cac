/*
 * Loads the user's push interests through PushInterestPresenter as soon as the view is built and
 * shows them with PushInterestAdapter. Each switch change is forwarded to the presenter with the
 * interest id and its new checked state. Load or update failures only show a toast.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.PushInterest;
import com.valnodex.doutoutiao.presenter.PushInterestPresenter;
import com.valnodex.doutoutiao.ui.adapter.PushInterestAdapter;
import com.valnodex.doutoutiao.view.IPushInterestView;

/**
 * 推送设置: the logged-in user's interests, each with a switch that stores its new state.
 */
public class PushInterestActivity extends BaseActivity implements IPushInterestView {

    private PushInterestPresenter mPresenter;
    /**
     * Created with the activity so initView can attach it and initListener can register the switch
     * callback on it.
     */
    private final PushInterestAdapter mAdapter = new PushInterestAdapter();

    @Override
    protected int getContenId() {
        return R.layout.activity_push_interest;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mPresenter = new PushInterestPresenter(this);
        // Needs mPresenter, created on the line before.
        mPresenter.loadData();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnPushInterstListener(new PushInterestAdapter.OnPushInterstListener() {
            @Override
            public void onClick(String id, boolean isChecked) {
                // Each change is passed on as it happens; nothing is batched here.
                mPresenter.upDataPushInterest(id, isChecked);
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void loadDataSucceed(PushInterest pushInterest) {
        // Replaces the rows with the loaded interests.
        mAdapter.setNewData(pushInterest.getData());
    }

    @Override
    public void loadDataFailed() {
        toast(getString(R.string.push_load_failed));
    }

    @Override
    public void upDataFailed() {
        toast(getString(R.string.push_interest_failed));
    }
}
