/*
 * Binds comment rows to a BaseQuickAdapter list: convert fills each row from one Comment.DataBean
 * with the user name, text, time, avatar, reply count, like icon and thumbs-up count. Clicks on
 * the name, reply label and avatar are registered through addOnClickListener, so they reach the
 * base adapter's own child-click callback. Like-icon clicks instead go to the single
 * OnClickLikeListener set through setOnClickLikeListener, which may be set or replaced at any time
 * because it is read on each click.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.app.MyApplication;
import com.valnodex.doutoutiao.model.bean.Comment;
import com.valnodex.doutoutiao.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class VideoDetailsAdapter extends BaseQuickAdapter<Comment.DataBean, VideoDetailsAdapter.ViewHolder> {
    private OnClickLikeListener mOnClickLikeListener;

    public VideoDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final ViewHolder helper, Comment.DataBean item) {
        helper.setText(R.id.tv_content_name,item.getUsername());
        helper.setText(R.id.tv_content,item.getText());
        helper.setText(R.id.tv_comment_time,item.getTime());
        helper.addOnClickListener(R.id.tv_content_name);
        helper.addOnClickListener(R.id.tv_revert);
        helper.addOnClickListener(R.id.iv_content_icon);
        // The avatar address goes through ImageUtils.removeDot before Glide loads it with the
        // shared request options from MyApplication.
        String address= ImageUtils.getInstance().removeDot(item.getSrc());
        Glide.with(mContext).load(address).apply(MyApplication.getmOptions()).into((ImageView) helper.getView(R.id.iv_content_icon));
        final ImageView mIvLike = helper.getView(R.id.iv_like);
        int rep = item.getRep();
        // A reply count of 3 shows "3回复"; zero or a negative count shows only "回复".
        if (rep>0) {
            helper.setText(R.id.tv_revert,rep+"回复");
        }else{
            helper.setText(R.id.tv_revert,"回复");
        }
        // Only the string "0" gives the gray icon; any other value, null included, gives the red
        // one, and "0".equals keeps a null res from throwing.
        if ("0".equals(item.getRes())){
            Glide.with(mContext).load(R.mipmap.ic_like_gray).into(mIvLike);
        }else{
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(mIvLike);
        }
        final TextView count = helper.getView(R.id.tv_thunp_up_count);
        if ("0".equals(item.getTp_nub())){
            count.setVisibility(View.GONE);
        }else{
            count.setVisibility(View.VISIBLE);
            count.setText(item.getTp_nub());
        }
        // The position is read when the click happens, so it follows the row if it has moved since
        // binding; the count view is passed so the listener can change the shown number.
        mIvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLikeListener != null) {
                    mOnClickLikeListener.onClick(v,count,helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        mOnClickLikeListener = onClickLikeListener;
    }

    public interface OnClickLikeListener {
        void onClick(View v, View countTxt, int pos);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
            //使用AutoSize必须要进行适配操作
            AutoUtils.autoSize(view);
        }
    }
}
