/*
 * Feeds a RecyclerView with a news article followed by its comments. With n article blocks,
 * positions 0 to n-1 are text or image paragraphs. Position n is a single header row holding the
 * no-comments marker, an ad banner and the anchor that the comment icon scrolls to, and later
 * positions are comments. The constructor and setters supply the data, and each setter calls
 * notifyDataSetChanged. Binding position 0 rebuilds the image lists that image rows pass to the
 * zoom helper. Taps on likes, replies and the ad go to listeners that the caller sets.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.MyApplication;
import com.valnodex.doutoutiao.model.bean.Banner;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.model.bean.NewContentBean;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.valnodex.doutoutiao.utils.PhotoZoomProUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻内容评论的适配器
 */
public class NewContentAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * Scrolled when the comment icon is tapped. Its measured height is subtracted from the header
     * text's screen position.
     */
    private final NestedScrollView mScrollView;
    /**
     * An icon outside the list. Its click listener is set again each time the header row binds.
     */
    private final ImageView mIvComment;
    private final AutoRelativeLayout mParent;
    /**
     * Passed, with mParent, to PhotoZoomProUtil whenever an image row binds.
     */
    private final ViewPager mViewPager;
    private List<NewContentBean.DataBean.ActitceBean> mNewContent;
    /**
     * Holds the image paths of the article blocks in order, and countList holds the block index of
     * each. For example, blocks [text, img A, text, img B] give imgList [A, B] and countList [1,
     * 3].
     */
    private List<String> imgList = new ArrayList<>();
    private List<Integer> countList = new ArrayList<>();
    /**
     * Starts as an empty bean rather than null, so the ad layout shows even before setBanner is
     * called. Only setBanner(null) hides it.
     */
    private Banner.DataBean mBanner = new Banner.DataBean();
    /**
     * These are the view types. COMMENT_TEXT is the single header row, and COMMENT is one comment.
     */
    private final int CONTENT_TEXT = 0;
    private final int CONTENT_IMAGE = 1;
    private final int COMMENT = 2;
    private final int COMMENT_TEXT = 3;
    private List<Comment.DataBean> mCommentAll;
    /**
     * Used to defer the scroll to a later pass of the message queue rather than running it inside
     * the click.
     */
    private Handler handler = new Handler();
    private int locatio = 0;

    /**
     * The two lists are held by reference, not copied.
     */
    public NewContentAdapter(
            ViewPager viewPager,
            AutoRelativeLayout parent,
            Context context,
            List<NewContentBean.DataBean.ActitceBean> newContent,
            List<Comment.DataBean> commentAll,
            ImageView ivComment,
            NestedScrollView scrollView) {
        mContext = context;
        mNewContent = newContent;
        mCommentAll = commentAll;
        mIvComment = ivComment;
        mScrollView = scrollView;
        mViewPager = viewPager;
        mParent = parent;
    }

    @Override
    public int getItemViewType(int position) {
        if (mNewContent.size() > position) {
            if (!"".equals(mNewContent.get(position).getImg())) {
                return CONTENT_IMAGE;
            }
            return CONTENT_TEXT;
        } else if (mNewContent.size() == position) {
            return COMMENT_TEXT;
        }
        return COMMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case CONTENT_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_view, parent, false);
                return new ContentTextViewHolder(view);
            case CONTENT_IMAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_view, parent, false);
                return new ContentImageViewHolder(view);
            case COMMENT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
                return new CommentViewHolder(view);
            case COMMENT_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                return new ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The image lists are filled anew whenever position 0 binds, before the row itself, so an
        // image row at 0 already sees them and a rebind does not add them twice.
        if (position == 0) {
            imgList.clear();
            countList.clear();
            for (int i = 0; i < mNewContent.size(); i++) {
                String imgUrl = mNewContent.get(i).getImg();
                if (!"".equals(imgUrl)) {
                    imgList.add(imgUrl);
                    countList.add(i);
                }
            }
        }

        // Dispatches on the holder class, which onCreateViewHolder chose from the view type.
        if (holder instanceof ContentTextViewHolder) {
            ((ContentTextViewHolder) holder).mTvContentText.setText(mNewContent.get(position).getContent());
        } else if (holder instanceof ContentImageViewHolder) {
            ContentImageViewHolder viewHolder = (ContentImageViewHolder) holder;
            Glide.with(mContext)
                    .load("http:" + mNewContent.get(position).getImg())
                    .apply(MyApplication.getmOptions())
                    .into(viewHolder.mIvContentImage);
            // Gives the zoom helper this row's block position together with both lists filled at
            // position 0. countList links the block position to its place in imgList.
            PhotoZoomProUtil.getInstance().photoView(
                    mContext,
                    position,
                    countList,
                    imgList,
                    viewHolder.mIvContentImage,
                    mViewPager,
                    mParent
            );
        } else if (holder instanceof ViewHolder) {
            // This is the header row at position n.
            final ViewHolder viewHolder = (ViewHolder) holder;

            //没有评论就显示沙发
            if (mCommentAll.size() == 0) {
                viewHolder.mIvShafa.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvShafa.setVisibility(View.GONE);
            }

            // 广告布局
            if (mBanner != null) {
                viewHolder.mLlADLayout.setVisibility(View.VISIBLE);
                // The ad image click reports the banner's id and url, read when the tap happens
                // rather than at bind time.
                Glide.with(mContext).load("http:" + mBanner.getSrc()).apply(MyApplication.getmOptions()) .into(viewHolder.mIvADIcon);
                viewHolder.mIvADIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerAdItemClickListener != null) {
                            mOnBannerAdItemClickListener.bannerAdItemClick(v, mBanner.getId(), mBanner.getUrl());
                        }
                    }
                });
            } else {
                viewHolder.mLlADLayout.setVisibility(View.GONE);
            }

            //点击评论图标时滚动到评论区
            mIvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            int[] location = new int[2];
                            viewHolder.mTvText.getLocationOnScreen(location);
                            // This is the header text's top on screen minus the scroll view's
                            // height. A text at 1800 with a 1200 view gives 600. A negative result
                            // is clamped to 0.
                            int y = location[1] - mScrollView.getMeasuredHeight();
                            if (y <= 0) {
                                y = 0;
                            }
                            mScrollView.smoothScrollTo(0, y);
                        }
                    });
                }
            });
        } else {
            // With 3 blocks, position 4 gives comment 0 and position 5 gives comment 1.
            final int index = position - mNewContent.size() - 1; // 评论列表减掉了沙发布局，需要减1
            final CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.mTvContentName.setText(mCommentAll.get(index).getUsername());
            viewHolder.mTvCommentTime.setText(mCommentAll.get(index).getTime());
            viewHolder.mTvContent.setText(mCommentAll.get(index).getText());

            // 处理头像地址
            String src = mCommentAll.get(index).getSrc();
            // The avatar path goes through ImageUtils.removeDot before loading. The launcher icon
            // shows until the image arrives.
            String imgUrl = ImageUtils.getInstance().removeDot(src);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))  // 圆形裁剪
                    .into(viewHolder.mIvContentIcon);

            // 回复评论数量
            int rep = mCommentAll.get(index).getRep();
            // A count of 5 shows "5回复". A zero or negative count shows the plain label.
            if (rep > 0){
                viewHolder.tvRevert.setText(rep + "回复");
            }else {
                viewHolder.tvRevert.setText("回复"); // 默认为回复
            }

            // 回复评论
            viewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRevertCommentListener != null) {
                        mOnRevertCommentListener.onClick(v, index);
                    }
                }
            });

            // 回复评论
            viewHolder.tvRevert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRevertCommentListener != null) {
                        mOnRevertCommentListener.onClick(v, index);
                    }
                }
            });

            // 评论点赞了就显示红色的心
            if ("0".equals(mCommentAll.get(index).getRes())) {
                Glide.with(mContext).load(R.mipmap.ic_like_gray).into(viewHolder.mIvLike);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_like_red).into(viewHolder.mIvLike);
            }

            // 赞数量
            if ("0".equals(mCommentAll.get(index).getTp_nub())) {
                viewHolder.mTvThunpUpCount.setVisibility(View.GONE);
            } else {
                viewHolder.mTvThunpUpCount.setVisibility(View.VISIBLE);
                viewHolder.mTvThunpUpCount.setText(mCommentAll.get(index).getTp_nub());
            }

            viewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLikeListener != null) {
                        // Hands over the count view so the listener can update the number in
                        // place, along with the comment index.
                        mOnClickLikeListener.onClick(v, viewHolder.mTvThunpUpCount, index);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 only when both lists are empty. Otherwise the count includes one header, so 3
        // blocks with no comments give 4 rows, and the header shows the marker.
        if (mCommentAll.size() == 0 && mNewContent.size() == 0) {
            return 0;
        } else {
            return mCommentAll.size() + mNewContent.size() + 1;
        }
    }

    /**
     * The image lists are cleared here and refilled the next time position 0 binds.
     */
    public void setCommentAll(List<Comment.DataBean> comment) {
        this.mCommentAll = comment;
        imgList.clear();
        countList.clear();
        notifyDataSetChanged();
    }

    public void setNewContent(List<NewContentBean.DataBean.ActitceBean> mNewContent) {
        this.mNewContent = mNewContent;
        imgList.clear();
        countList.clear();
        notifyDataSetChanged();
    }

    /**
     * Passing null hides the ad block on the next bind of the header.
     */
    public void setBanner(Banner.DataBean banner) {
        this.mBanner = banner;
        notifyDataSetChanged();
    }

    /**
     * This is the header row holder, created for COMMENT_TEXT.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_shafa)
        ImageView mIvShafa;
        @Bind(R.id.tv_text)
        TextView mTvText;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvADIcon;
        @Bind(R.id.ll_ad_layout)
        AutoLinearLayout mLlADLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // AutoUtils.auto scales the row's layout values to the screen after the fields are
            // bound.
            AutoUtils.auto(itemView);
        }
    }

    /**
     * Each comment row holder. Its fields are filled by the generated CommentViewHolder binder.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_icon)
        ImageView mIvContentIcon;
        @Bind(R.id.tv_content_name)
        TextView mTvContentName;
        @Bind(R.id.iv_like)
        ImageView mIvLike;
        @Bind(R.id.tv_thunp_up_count)
        TextView mTvThunpUpCount;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_revert)
        TextView tvRevert;
        @Bind(R.id.tv_comment_time)
        TextView mTvCommentTime;
        @Bind(R.id.rl_layout)
        AutoRelativeLayout rl_layout;

        CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }

    class ContentTextViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content_text)
        TextView mTvContentText;

        ContentTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The content rows use AutoUtils.autoSize instead of the auto call used by the header
            // and comment rows.
            AutoUtils.autoSize(itemView);
        }
    }

    class ContentImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_content_image)
        ImageView mIvContentImage;

        ContentImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }

    public void setOnClickLikeListener(OnClickLikeListener likeListener) {
        this.mOnClickLikeListener = likeListener;
    }

    private OnClickLikeListener mOnClickLikeListener;

    public interface OnClickLikeListener {
        /**
         * likeView is the heart, countView is the like-count text and index is the position in the
         * comment list.
         */
        void onClick(View likeView, View countView, int index);
    }

    public void setOnRevertCommentListener(OnRevertCommentListener onRevertCommentListener){
        this.mOnRevertCommentListener = onRevertCommentListener;
    }

    private OnRevertCommentListener mOnRevertCommentListener;

    public interface OnRevertCommentListener{
        /**
         * index is the position in the comment list, sent by a tap on either the row or the reply
         * label.
         */
        void onClick(View view, int index);
    }

    public interface OnBannerAdItemClickListener {
        /**
         * Receives the banner's id and url as they stand at the moment of the tap.
         */
        void bannerAdItemClick(View view, String id, String url);
    }

    public void setOnBannerAdItemClickListener(OnBannerAdItemClickListener listener) {
        this.mOnBannerAdItemClickListener = listener;
    }

    private OnBannerAdItemClickListener mOnBannerAdItemClickListener;

}
