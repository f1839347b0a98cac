/*
 * Sends feedback text and a phone number through FeedbackPresenter and shows the user's past
 * feedback in a RevertAdapter list. The list loads once when the view is built and again after
 * each successful send, so the new entry shows up. Both loads report back through the
 * IFeedbackView callbacks.
 */
package com.valnodex.doutoutiao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.base.BaseActivity;
import com.valnodex.doutoutiao.model.bean.PresentList;
import com.valnodex.doutoutiao.presenter.FeedbackPresenter;
import com.valnodex.doutoutiao.ui.adapter.RevertAdapter;
import com.valnodex.doutoutiao.view.IFeedbackView;

/**
 * 意见反馈: sends a text with a phone and lists the user's earlier feedback with its reply state.
 */
public class FeedbackActivity extends BaseActivity implements IFeedbackView {

    private EditText mEtContent;
    private EditText mEtPhone;
    private FeedbackPresenter mPresenter;
    /**
     * Created with the activity so it exists before initView attaches it; its rows are filled only
     * by presentListSucceed.
     */
    private final RevertAdapter mAdapter = new RevertAdapter();

    @Override
    protected int getContenId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        mEtContent = findViewById(R.id.et_content);
        mEtPhone = findViewById(R.id.et_phone);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mPresenter = new FeedbackPresenter(this);
        // Needs mPresenter, so it must follow the line that creates it.
        mPresenter.presentList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_present).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are passed exactly as typed, untrimmed and unchecked here.
                mPresenter.present(mEtContent.getText().toString(), mEtPhone.getText().toString());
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
    public void presentSucceed() {
        toast(getString(R.string.feedback_succeed));
        // Only the content is cleared; the phone stays filled for the next send.
        mEtContent.setText("");
        // Reloads the list so the feedback just sent appears in it.
        mPresenter.presentList();
    }

    @Override
    public void presentFailed(String msg) {
        toast(msg);
    }

    @Override
    public void presentListSucceed(PresentList presentList) {
        // Replaces the adapter's data with the reply's list and redraws every row.
        mAdapter.setPresentListData(presentList.getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void presentListFailed() {
        toast(getString(R.string.push_load_failed));
    }
}
