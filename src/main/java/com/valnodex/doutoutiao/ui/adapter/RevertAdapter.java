/*
 * Lists submitted messages with their content, submission time and reply state. setPresentListData
 * swaps in the list, and onBindViewHolder turns each item's seconds timestamp into a formatted
 * time string.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.PresentList;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RevertAdapter extends RecyclerView.Adapter {

    private List<PresentList.DataBean> mPresentListData = new ArrayList<>();
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.revert_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this ViewHolder, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder
                .mTvText.setText(mPresentListData.get(position).getContent());
        //秒级时间戳转为毫秒
        String longTimeStr = mPresentListData.get(position).getTime() + "000";
        String milliss = TimeUtils.millis2String(Long.parseLong(longTimeStr));
        viewHolder.mTvTime
                .setText("提交时间: " + milliss);
        // "0" shows awaiting reply; every other value, null included, shows replied.
        if ("0".equals(mPresentListData.get(position).getState())) {
            viewHolder.mTvState.setText("待回复");
        } else {
            viewHolder.mTvState.setText("已回复");
        }
    }

    @Override
    public int getItemCount() {
        if (mPresentListData.size() > 0) {
            return mPresentListData.size();
        } else {
            return 0;
        }
    }

    /**
     * Stores the caller's list without notifying, so callers must refresh the adapter themselves
     * or set the data before it is attached; null makes getItemCount throw.
     */
    public void setPresentListData(List<PresentList.DataBean> presentListData) {
        mPresentListData = presentListData;
    }

    /**
     * Fields are package-private so the ButterKnife binder class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_text)
        TextView mTvText;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_state)
        TextView mTvState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
