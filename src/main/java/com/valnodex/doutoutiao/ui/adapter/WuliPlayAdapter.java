/*
 * A ViewPager adapter that shows each Wuli.DataBean as a full page with a looping video, a title,
 * a like icon and count, a comment count, and comment and return controls. instantiateItem
 * inflates fragment_wuli_play, fills these views, starts playback right away and adds the page to
 * the container. Taps are passed to the three optional listeners, which are checked for null on
 * each tap. mVideo and mCommentCount keep only the views of the page created last, so startPlay
 * and setCommentCount act on that page. Because ViewPager can create a neighbouring page ahead of
 * time, that page may not be the one on screen.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Wuli;
import com.valnodex.doutoutiao.widget.EmptyControlVideo;
import com.bumptech.glide.Glide;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.List;

public class WuliPlayAdapter extends PagerAdapter {
    private final List<Wuli.DataBean> mDataBean;
    private final Context mContext;
    /**
     * Overwritten by every instantiateItem, so it refers to the video view of the newest page.
     */
    private EmptyControlVideo mVideo;
    private OnSheetShowingClickListener mOnSheetShowingClickListener;
    private OnReturnClickListener mOnReturnClickListener;
    private OnClickLikeListener mOnClickLikeListener;
    private BottomSheetLayout mBottomSheetLayout;
    /**
     * Overwritten along with mVideo, so setCommentCount always writes to the newest page.
     */
    private TextView mCommentCount;

    public WuliPlayAdapter(Context context, List<Wuli.DataBean> dataBeanList) {
        mDataBean = dataBeanList;
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mDataBean.size() != 0) {
            return mDataBean.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View wuliPlayer = LayoutInflater.from(mContext).inflate(R.layout.fragment_wuli_play, container, false);
        mVideo = wuliPlayer.findViewById(R.id.video_view);
        final ImageView likeIcon = wuliPlayer.findViewById(R.id.iv_like);
        mCommentCount = wuliPlayer.findViewById(R.id.tv_comment_count);
        final TextView likeCount = wuliPlayer.findViewById(R.id.tv_like_count);
        // This must come after mCommentCount is assigned above, or the previous page's view would
        // be updated.
        setCommentCount(position, mDataBean.get(position).getCount());
        // tp_nub has to be an integer string, or parseInt throws; "12" shows "12", while "0" or a
        // negative value hides the count.
        int num = Integer.parseInt(mDataBean.get(position).getTp_nub());
        if (num > 0) {
            likeCount.setVisibility(View.VISIBLE);
            likeCount.setText("" + num);
        } else {
            likeCount.setVisibility(View.GONE);
        }
        // Here res is compared as an int: 0 shows the white icon and any other value shows red.
        if (mDataBean.get(position).getRes() == 0) {
            Glide.with(mContext).load(R.mipmap.ic_like_white).into(likeIcon);
        } else {
            Glide.with(mContext).load(R.mipmap.ic_like_red).into(likeIcon);
        }
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLikeListener != null) {
                    mOnClickLikeListener.onClickLike(v,likeCount, position);
                }
            }
        });
        View commentLayout = wuliPlayer.findViewById(R.id.ll_comment_layout);
        View commentIcon = wuliPlayer.findViewById(R.id.iv_comment);
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSheetShowingClickListener != null) {
                    // The icon sends 0 and the whole comment area sends 1, so the listener can
                    // tell which control opened the sheet.
                    mOnSheetShowingClickListener.sheetShowing(0);
                }
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSheetShowingClickListener != null) {
                    mOnSheetShowingClickListener.sheetShowing(1);
                }
            }
        });
        TextView wuliTitle = wuliPlayer.findViewById(R.id.tv_wuli_title);
        wuliTitle.setText(mDataBean.get(position).getTitle());
        View returnBtn = wuliPlayer.findViewById(R.id.iv_return);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReturnClickListener != null) {
                    mOnReturnClickListener.returnClick();
                }
            }
        });
        // Playback starts once the page is created, and this relies on mVideo having been set
        // above for this page.
        startPlay(position);
        container.addView(wuliPlayer);
        return wuliPlayer;
    }

    /**
     * Visibility depends on the item's stored count, while the text comes from the argument: with
     * a stored count of 5 and an argument of 6 it shows "6", and a stored count of 0 hides the
     * view whatever is passed.
     */
    public void setCommentCount(int position, int commentCount) {
        if (mDataBean.get(position).getCount() > 0) {
            mCommentCount.setVisibility(View.VISIBLE);
            mCommentCount.setText("" + commentCount);
        } else {
            mCommentCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the view that instantiateItem returned as the page key.
        container.removeView((View) object);
    }

    /**
     * This sets the item's pic as the video background, sets up its url, turns on looping and
     * starts playing on the view in mVideo.
     */
    public void startPlay(int pos) {
        mVideo.setVideoBg(mDataBean.get(pos).getPic());
        mVideo.setUp(mDataBean.get(pos).getUrl(), true, "");
        mVideo.setLooping(true);
        mVideo.setFocusable(true);
        mVideo.startPlayLogic();
    }

    public void setOnSheetShowingClickListener(OnSheetShowingClickListener onSheetShowingClickListener) {
        this.mOnSheetShowingClickListener = onSheetShowingClickListener;
    }

    public interface OnSheetShowingClickListener {
        void sheetShowing(int id);
    }

    public void setOnReturnClickListener(OnReturnClickListener onReturnClickListener) {
        mOnReturnClickListener = onReturnClickListener;
    }

    public interface OnReturnClickListener {
        void returnClick();
    }

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        mOnClickLikeListener = onClickLikeListener;
    }

    public interface OnClickLikeListener {
        void onClickLike(View v, View countTxt, int pos);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages use their own root view as the key, so identity comparison is enough.
        return view == object;
    }

}
