/*
 * Binds each comment bean to an item_moment row. The reply label shows the count only when it is
 * above zero, the like count is hidden when it is "0", the heart is gray or red by res, and the
 * avatar is cropped round. Taps on the name, avatar and reply label go to the base adapter's
 * child-click listener. A tap on the heart goes to the like listener with the heart, the count
 * view and the row position.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.utils.ImageUtils;

/**
 * Rows of comments or replies (item_moment): name, avatar, text, time, reply count and the heart.
 */
public class ContentAdapter extends BaseQuickAdapter<Comment.DataBean, BaseViewHolder> {

    private NewContentAdapter.OnClickLikeListener mOnClickLikeListener;

    public ContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Comment.DataBean item) {
        helper.setText(R.id.tv_content_name, item.getUsername())
                .setText(R.id.tv_content, item.getText())
                .setText(R.id.tv_comment_time, item.getTime())
                .setText(R.id.tv_revert, item.getRep() > 0 ? item.getRep() + "回复" : "回复")
                .setText(R.id.tv_thunp_up_count, item.getTp_nub());
        helper.addOnClickListener(R.id.tv_content_name).addOnClickListener(R.id.iv_content_icon)
                .addOnClickListener(R.id.tv_revert);
        helper.getView(R.id.tv_thunp_up_count).setVisibility("0".equals(item.getTp_nub()) ? View.GONE : View.VISIBLE);
        final ImageView like = helper.getView(R.id.iv_like);
        Glide.with(mContext).load("0".equals(item.getRes()) ? R.mipmap.ic_like_gray : R.mipmap.ic_like_red).into(like);
        Glide.with(mContext).load(ImageUtils.getInstance().removeDot(item.getSrc()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_launcher))
                .into((ImageView) helper.getView(R.id.iv_content_icon));
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLikeListener != null) {
                    // The position is read at tap time rather than at bind time, so it stays
                    // correct after rows are added or moved. Without a listener the tap does
                    // nothing.
                    mOnClickLikeListener.onClick(v, helper.getView(R.id.tv_thunp_up_count), helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnClickLikeListener(NewContentAdapter.OnClickLikeListener listener) {
        mOnClickLikeListener = listener;
    }
}
