/*
 * Shows a video list from one VideoBean response, each row with a title and an inline GSY video
 * player. addBean replaces the response and redraws the list. onBindViewHolder takes the item at
 * the row position and loads its image into the holder's own detached ImageView. It then passes
 * that view as the thumbnail to the holder's reusable option builder and builds the row player.
 * Row clicks go to OnItemClickListener, and the fullscreen button opens the player over the whole
 * window.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.VideoBean;
import com.valnodex.doutoutiao.widget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.autolayout.utils.AutoUtils;

public class VideoContentAdapter extends RecyclerView.Adapter {
    /**
     * Play tag shared by every row of this adapter.
     */
    public static final String TAG = "VideoContentAdapter";
    private final Context mContext;
    /**
     * Whole response; rows come from getData().getList(), and it stays null until addBean.
     */
    private VideoBean mVideoBean;
    private OnItemClickListener mOnItemClickListener;

    public VideoContentAdapter(Context context) {

        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only a lint marker for API 21 and above; it adds no runtime version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // mVideoBean is non-null here because getItemCount returns 0 until addBean sets it.
        final VideoBean.DataBean.ListBean news = mVideoBean.getData().getList().get(position);
        // Rebuilt on every bind: center crop, launcher icon while loading and on error, high
        // priority, 8 passed to GlideRoundTransform, and no disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(mContext, 8))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvVideoTitle.setText(news.getTitle());

        viewHolder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(news.getImg()).apply(requestOptions).into(viewHolder.mImageView);
        // The holder reuses one thumbnail view across binds, and a view may have only one parent,
        // so it is taken out of the player it was last given before it is passed again.
        if (viewHolder.mImageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) viewHolder.mImageView.getParent();
            parent.removeView(viewHolder.mImageView);
        }

        // position is captured at bind time, so a click reports the index the row had when it was
        // last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

        // Lazy setup waits for playback before preparing the URL, and TAG with position identifies
        // this row's player to GSYVideoManager.
        viewHolder.gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(viewHolder.mImageView)
                .setUrl(news.getUrl())
                .setSetUpLazy(true)
                .setVideoTitle(news.getTitle())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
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
                        // Fullscreen turns sound on and shows the first callback argument, cast to
                        // String, as the title of getCurrentPlayer(), the player on screen.
                        GSYVideoManager.instance().setNeedMute(false);
                        viewHolder.mVideoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(viewHolder.mVideoItemPlayer);

        // Inline rows hide the title and back button; the title appears only through the
        // fullscreen callback.
        viewHolder.mVideoItemPlayer.getTitleTextView().setVisibility(View.GONE);
        viewHolder.mVideoItemPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        viewHolder.mVideoItemPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(viewHolder.mVideoItemPlayer);
            }
        });
    }

    /**
     * Both true flags ask startWindowFullscreen to hide the action bar and the status bar.
     */
    private void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    @Override
    public int getItemCount() {
        if (mVideoBean != null) {
            return mVideoBean.getData().getList().size();
        }
        return 0;
    }

    /**
     * Replaces the held response rather than appending to it, then redraws every row.
     */
    public void addBean(VideoBean bean) {
        mVideoBean = bean;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * An inner class so the thumbnail can use the adapter's mContext; the bound fields stay
     * package-private because the ButterKnife binder class assigns them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_video_title)
        TextView mTvVideoTitle;
        @Bind(R.id.tv_video_name)
        TextView mTvVideoName;
        @Bind(R.id.video_item_player)
        StandardGSYVideoPlayer mVideoItemPlayer;
        private final ImageView mImageView;
        private final GSYVideoOptionBuilder gsyVideoOptionBuilder;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);

            mImageView = new ImageView(mContext);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
