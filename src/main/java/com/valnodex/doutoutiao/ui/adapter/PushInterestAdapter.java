/*
 * Shows push-interest topics as rows of a name and a switch. Clicking a switch reports the item
 * id, and the state it should change to, through OnPushInterstListener. The adapter never edits
 * its own list, so the rows stay as they are until setNewData supplies new data.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.PushInterest;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class PushInterestAdapter extends RecyclerView.Adapter<PushInterestAdapter.ViewHolder> {

    /**
     * Starts empty so the list shows nothing before setNewData; it must not become null, since
     * getItemCount reads its size.
     */
    private List<PushInterest.DataBean> mNewData = new ArrayList<>();
    private OnPushInterstListener mOnPushInterstListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.push_interest_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.mTvInterest.setText(mNewData.get(position).getName());
        //点击后要切换到的状态
        boolean isChecked;
        // State "0" draws the switch off and makes a click request true; any other value draws it
        // on and makes a click request false.
        if ("0".equals(mNewData.get(position).getState())) {
            holder.mSwitchStoreState.setChecked(false);
            isChecked = true;
        } else {
            holder.mSwitchStoreState.setChecked(true);
            isChecked = false;
        }
        // Set on every bind so that a recycled holder reports the row it now shows; nothing
        // happens when no listener is set.
        holder.mSwitchStoreState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPushInterstListener != null) {
                    mOnPushInterstListener.onClick(mNewData.get(position).getId(),
                            isChecked);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mNewData.size() != 0) {
            return mNewData.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list itself and redraws all rows.
     */
    public void setNewData(List<PushInterest.DataBean> mNewData) {
        this.mNewData = mNewData;
        notifyDataSetChanged();
    }

    public void setOnPushInterstListener(OnPushInterstListener onPushInterstListener) {
        mOnPushInterstListener = onPushInterstListener;
    }

    public interface OnPushInterstListener {
        void onClick(String id, boolean isChecked);
    }

    /**
     * Fields stay package-private because the ButterKnife binder class assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_interest)
        TextView mTvInterest;
        @Bind(R.id.switch_store_state)
        Switch mSwitchStoreState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
