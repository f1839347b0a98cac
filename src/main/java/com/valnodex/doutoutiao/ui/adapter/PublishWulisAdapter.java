/*
 * Binds published video entries (title, time, review state, cover image and video URL) into list
 * rows that each hold an inline GSY video player. convert fills the text views and completes a
 * relative URL. It then loads the cover into the holder's own ImageView and hands that view to the
 * holder's reusable option builder as the thumbnail, and the builder configures the row's player.
 * Every row shares TAG as its play tag, and the row's fullscreen button opens the player over the
 * whole window.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.Constants;
import com.valnodex.doutoutiao.model.bean.PublishWuli;
import com.valnodex.doutoutiao.widget.GlideRoundTransform;
import com.valnodex.doutoutiao.widget.SampleCoverFilletVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.utils.AutoUtils;

public class PublishWulisAdapter
        extends BaseQuickAdapter<PublishWuli.DataBean, PublishWulisAdapter.ViewHolder> {

    /**
     * Each holder keeps one detached thumbnail view and one option builder for its whole life, and
     * convert reconfigures both on every bind instead of creating new ones.
     */
    public class ViewHolder extends BaseViewHolder{


        private final ImageView mImageView;
        private final GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mImageView = new ImageView(mContext);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    public static final String TAG = "PublishWulisAdapter";
    /**
     * Shared by every row: the launcher icon shows while loading and on failure, 8 is passed to
     * GlideRoundTransform, and DiskCacheStrategy.NONE keeps covers out of the disk cache.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 8))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public PublishWulisAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, PublishWuli.DataBean item) {
        helper.setText(R.id.tv_video_name, item.getTitle());
        helper.setText(R.id.tv_video_time, item.getTime());
        String url = item.getUrl();
        //相对路径补全为完整地址
        if (".".equals(item.getUrl().substring(0, 1))) {
            url = Constants.URL + url.substring(1);
        }
        // "0" shows under review, "1" shows approved, and any other value, null included, shows
        // not approved.
        if ("0".equals(item.getState())) {
            helper.setText(R.id.tv_audit, "审核中");
        }else if ("1".equals(item.getState())){
            helper.setText(R.id.tv_audit, "审核通过");
        }else {
            helper.setText(R.id.tv_audit, "审核不通过");
        }

        helper.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getPic()).apply(requestOptions).into(helper.mImageView);
        // A view can have only one parent, and the same thumbnail is reused on each bind, so it is
        // detached from the player it was last given before it is passed again.
        if (helper.mImageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) helper.mImageView.getParent();
            parent.removeView(helper.mImageView);
        }

        final SampleCoverFilletVideo mVideoItemPlayer = helper.getView(R.id.video_item_player);
        // Lazy setup waits for playback before preparing the URL, and TAG together with the layout
        // position identifies this row's player to GSYVideoManager.
        helper.gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(helper.mImageView)
                .setUrl(url)
                .setSetUpLazy(true)
                .setVideoTitle(item.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getLayoutPosition())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Entering fullscreen turns sound on, and the first callback argument is
                        // cast to String and shown as the title on getCurrentPlayer(), the player
                        // now on screen.
                        GSYVideoManager.instance().setNeedMute(false);
                        mVideoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(mVideoItemPlayer);

        // In the list the player shows neither title nor back button; the title is set only by the
        // fullscreen callback above.
        mVideoItemPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoItemPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        mVideoItemPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(mVideoItemPlayer);
            }
        });

    }

    /**
     * The two true flags ask startWindowFullscreen to hide the action bar and the status bar.
     */
    private void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

}
