/*
 * Lists video files by path, showing the file name, a picture Glide loads from the file, and a
 * choose or chosen label. The row click listener set in the constructor keeps one choice by
 * marking the tapped row type 1 and every other row 0, and getVideoPath reads that choice back. A
 * tap on the picture goes to OnVideoPlayClickListener with the row position.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.VideoList;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

/**
 * The device's videos: a tap on a row chooses it (type 1), a tap on its picture plays it.
 */
public class PublishVideosAdapter extends BaseQuickAdapter<VideoList, BaseViewHolder> {

    public interface OnVideoPlayClickListener {
        void videoPlayClick(View view, int postion);
    }

    private OnVideoPlayClickListener mOnVideoPlayClickListener;

    public PublishVideosAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row is rewritten, not just the tapped one, so the previous choice is
                // cleared; the full redraw then updates every label.
                for (int i = 0; i < getData().size(); i++) {
                    getData().get(i).setType(i == position ? 1 : 0);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnVideoPlayClickListener(OnVideoPlayClickListener listener) {
        mOnVideoPlayClickListener = listener;
    }

    /** The chosen video's path, or null. */
    public String getVideoPath() {
        // Returns the url of the first type-1 entry; after a row tap there is exactly one.
        for (VideoList video : getData()) {
            if (video.getType() == 1) {
                return video.getUrl();
            }
        }
        return null;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoList item) {
        File file = new File(item.getUrl());
        helper.setText(R.id.tv_video_name, file.getName());
        helper.setText(R.id.tv_state, item.getType() == 1 ? "已选择" : "选择");
        ImageView image = helper.getView(R.id.iv_content_image);
        Glide.with(mContext).load(file).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVideoPlayClickListener != null) {
                    // The position is read at tap time so it matches the row as it is now.
                    mOnVideoPlayClickListener.videoPlayClick(v, helper.getLayoutPosition());
                }
            }
        });
    }
}
