/*
 * Binds each published video to a row with its title, time and the review label from
 * PublishNewsAdapter.audit. It sets up the row's SampleCoverFilletVideo player with a cropped
 * cover and the video URL, both passed through ImageUtils.removeDot. The player's title and back
 * button are hidden, and its fullscreen button opens a window fullscreen.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.PublishVideos;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.widget.SampleCoverFilletVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * The user's published videos: title, time, review state and an inline player.
 */
public class PublishVideoListAdapter extends BaseQuickAdapter<PublishVideos.DataBean, BaseViewHolder> {

    /**
     * A play tag shared by all rows; together with the row position it tells the video manager
     * which row's player is active.
     */
    public static final String TAG = "PublishVideoListAdapter";

    public PublishVideoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishVideos.DataBean item) {
        helper.setText(R.id.tv_video_name, item.getTitle());
        helper.setText(R.id.tv_video_time, item.getTime());
        helper.setText(R.id.tv_audit, PublishNewsAdapter.audit(item.getState()));
        // A new cover view is made on every bind and handed to the player as its thumbnail.
        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(ImageUtils.getInstance().removeDot(item.getPic())).into(cover);
        final SampleCoverFilletVideo player = helper.getView(R.id.video_item_player);
        new GSYVideoOptionBuilder().setThumbImageView(cover).setUrl(ImageUtils.getInstance().removeDot(item.getUrl()))
                .setVideoTitle(item.getTitle()).setPlayTag(TAG).setPlayPosition(helper.getLayoutPosition()).build(player);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(mContext, true, true);
            }
        });
    }
}
