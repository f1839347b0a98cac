/*
 * Shows a list of Comment.DataBean entries in a RecyclerView: each row inflates item_moment, and a
 * CommentViewHolder bound by ButterKnife gives access to its views. onBindViewHolder fills in the
 * user name, time, text, avatar, reply label, like icon and thumbs-up count. A tap on the row or
 * on its reply label goes to OnRevertCommentListener, and a tap on the like icon goes to
 * OnClickLikeListener. setCommnetData swaps the list and redraws all rows.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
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
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WuliCommnetAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private List<Comment.DataBean> mCommentAll;
    /**
     * Gets like-icon taps together with the count TextView, so the caller can change the number in
     * place.
     */
    private OnClickLikeListener mOnClickLikeListener;
    /**
     * Called both for a tap on the whole row and for a tap on the reply label, with the same
     * position; the passed view tells which was tapped.
     */
    private OnRevertCommentListener mOnRevertCommentListener;

    public WuliCommnetAdapter(Context context, List<Comment.DataBean> commentAll) {
        mContext = context;
        mCommentAll = commentAll;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context, not the stored mContext, so the row is
        // inflated with the RecyclerView's theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder is final so the like click handler below can pass its mTvThunpUpCount to the
        // listener.
        final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        commentViewHolder.mTvContentName.setText(mCommentAll.get(position).getUsername());
        commentViewHolder.mTvCommentTime.setText(mCommentAll.get(position).getTime());
        commentViewHolder.mTvContent.setText(mCommentAll.get(position).getText());
        // The avatar address goes through ImageUtils.removeDot before Glide loads it with the
        // shared options from MyApplication.
        String address = ImageUtils.getInstance().removeDot(mCommentAll.get(position).getSrc());
        Glide.with(mContext).load(address).apply(MyApplication.getmOptions()).into(commentViewHolder.mIvContentIcon);
        int rep = mCommentAll.get(position).getRep();
        // A reply count of 5 shows "5回复"; zero or less shows only "回复".
        if (rep > 0) {
            commentViewHolder.tvRevert.setText(rep + "回复");
        } else {
            commentViewHolder.tvRevert.setText("回复");
        }
        // Each handler is replaced on every bind and reports the position captured for this bind.
        commentViewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRevertCommentListener != null) {
                    mOnRevertCommentListener.onClick(v, position);
                }
            }
        });
        commentViewHolder.tvRevert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRevertCommentListener != null) {
                    mOnRevertCommentListener.onClick(v, position);
                }
            }
        });
        // Only res equal to "0" gives the gray icon; null and every other value give red.
        if ("0".equals(mCommentAll.get(position).getRes())) {
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(commentViewHolder.mIvLike);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(commentViewHolder.mIvLike);
        }
        // A count of "0" hides the view; for any other string, such as "12", the view is shown
        // with that string as its text.
        if ("0".equals(mCommentAll.get(position).getTp_nub())) {
            commentViewHolder.mTvThunpUpCount.setVisibility(View.GONE);
        } else {
            commentViewHolder.mTvThunpUpCount.setVisibility(View.VISIBLE);
            commentViewHolder.mTvThunpUpCount.setText(mCommentAll.get(position).getTp_nub());
        }
        commentViewHolder.mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLikeListener != null) {
                    mOnClickLikeListener.onClick(v,commentViewHolder.mTvThunpUpCount, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0; mCommentAll must not be null.
        if (mCommentAll.size() > 0) {
            return mCommentAll.size();
        }
        return 0;
    }

    /**
     * The list is kept by reference, so later changes to it show only after another notify call.
     */
    public void setCommnetData(List<Comment.DataBean> commentAll) {
        mCommentAll = commentAll;
        notifyDataSetChanged();
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        mOnClickLikeListener = onClickLikeListener;
    }

    public interface OnClickLikeListener {
        void onClick(View v, View countTxt, int pos);
    }

    public void setOnRevertCommentListener(WuliCommnetAdapter.OnRevertCommentListener onRevertCommentListener) {
        mOnRevertCommentListener = onRevertCommentListener;
    }

    public interface OnRevertCommentListener {
        void onClick(View v, int pos);
    }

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

        /**
         * ButterKnife.bind must run before any field is used; AutoUtils.auto then scales the row.
         */
        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.auto(view);
        }
    }
}
