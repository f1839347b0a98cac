/*
 * Shows one image per Wuli.DataBean in a RecyclerView: each row inflates gif_item, Glide loads the
 * item's pic into the row's image, and a tap on it is passed to the OnWuliClickListener with the
 * row's position. loadData swaps in a new list and redraws every row, and the listener is checked
 * for null on each tap, so it may be set after the rows are bound.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WuliAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private List<Wuli.DataBean> mList;
    private OnWuliClickListener mOnWuliClickListener;

    public WuliAdapter(Context context, List<Wuli.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gif_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click reports the position passed to this bind, captured as a final local.
        Glide.with(mContext).load(mList.get(position).getPic()).into(viewHolder.mTvGifImage);
        viewHolder.mTvGifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnWuliClickListener != null) {
                    mOnWuliClickListener.wuliClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Both branches give mList.size(), so an empty list yields 0; mList must not be null.
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * The new list is kept by reference and notifyDataSetChanged rebinds every row.
     */
    public void loadData(List<Wuli.DataBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnWuliClickListener(OnWuliClickListener onWuliClickListener) {
        mOnWuliClickListener = onWuliClickListener;
    }

    public interface OnWuliClickListener {
        void wuliClick(View v, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_gif_image)
        ImageView mTvGifImage;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills mTvGifImage from the inflated view, which onBindViewHolder
            // needs before it loads an image; AutoUtils.auto then scales the row's layout.
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
