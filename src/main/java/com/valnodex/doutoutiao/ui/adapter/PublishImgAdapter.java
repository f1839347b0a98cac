/*
 * Shows picked image file paths as cropped 110dp cells, followed by a plus cell while fewer than
 * MAX are picked. A tap on an image fills the given ViewPager with every image, opens it at that
 * one and shows parent; a tap on a page hides parent again. The plus cell calls
 * OnPlusClickListener. setData swaps in a new list and redraws.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * The picked images and, while fewer than 9, a plus cell that asks for more. A tap on an image
 * shows all of them in the pager inside parent; a tap there hides it.
 */
public class PublishImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPlusClickListener {
        void plusClick();
    }

    private static final int MAX = 9;
    private final Context mContext;
    private final ViewPager mPager;
    private final View mParent;
    /**
     * The caller's list is stored as given, and both the cells and the pager read it directly.
     */
    private List<String> mData;
    private OnPlusClickListener mOnPlusClickListener;

    public PublishImgAdapter(Context context, List<String> data, ViewPager pager, View parent) {
        mContext = context;
        mData = data;
        mPager = pager;
        mParent = parent;
    }

    public List<String> getData() {
        return mData;
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnPlusClickListener(OnPlusClickListener listener) {
        mOnPlusClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra cell holds the plus sign until the limit: 3 paths give 4 cells with the plus
        // at position 3, and 9 paths give 9 cells with no plus.
        return mData.size() < MAX ? mData.size() + 1 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(mContext.getResources().getDisplayMetrics().density * 110)));
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        if (position == mData.size()) {
            view.setImageResource(android.R.drawable.ic_input_add);
        } else {
            Glide.with(mContext).load(new File(mData.get(position))).into(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it decides between preview and plus against
                // the current list.
                int at = holder.getAdapterPosition();
                if (at < mData.size()) {
                    preview(at);
                } else if (mOnPlusClickListener != null) {
                    mOnPlusClickListener.plusClick();
                }
            }
        });
    }

    private void preview(int position) {
        // Each preview sets a new pager adapter that reads mData, so it shows the images present
        // at that moment.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView photo = new ImageView(mContext);
                Glide.with(mContext).load(new File(mData.get(pos))).into(photo);
                photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mParent.setVisibility(View.GONE);
                    }
                });
                container.addView(photo);
                return photo;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                container.removeView((View) object);
            }
        });
        // The current item is set after the adapter so the pager opens on the tapped image, and
        // parent is shown last.
        mPager.setCurrentItem(position);
        mParent.setVisibility(View.VISIBLE);
    }
}
