/*
 * Shows a mixed feed in a RecyclerView, where each entry's type string picks one of five row
 * layouts: a news row or one of four ad styles. getItemViewType maps the type to a code,
 * onCreateViewHolder inflates the matching layout into a holder whose fields ButterKnife fills,
 * and onBindViewHolder sets title text, loads images through Glide with one shared options object
 * and attaches a click handler. Image paths starting with a dot are rewritten onto a fixed host,
 * and every path gets an "http:" prefix. Clicks go to five optional listeners, one per row kind.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.ListTitleBean;
import com.valnodex.doutoutiao.widget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsdAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Each click listener stays null until its setter runs, and a click on a row whose listener is
     * null does nothing.
     */
    private OnNewsItemClickListener mOnNewsItemClickListener;
    private OnLargeAdItemClickListener mOnLargeAdItemClickListener;
    private OnPhotosItemClickListener mOnPhotosItemClickListener;
    private OnSmallIconAdItemClickListener mOnSmallIconAdItemClickListener;
    private OnBannerAdItemClickListener mOnBannerAdItemClickListener;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; the setters replace this
     * reference with the caller's list rather than copying it, so later changes to that list show
     * through here.
     */
    private List<ListTitleBean.DataBean.TitleBean> mTitleBeans = new ArrayList<>();
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder switches on them. Type
     * strings "1" to "4" map to the codes of the same number, and anything else maps to NEWS.
     */
    private final int NEWS = 0;
    private final int SMALL_ICON_AD = 1;
    private final int PHOTOS_AD = 2;
    private final int LARGE_AD = 3;
    private final int BANNER_AD = 4;

    /**
     * One options object is shared by every image load: center-crop, the launcher icon as
     * placeholder and error image, high priority, rounded corners through GlideRoundTransform, and
     * nothing written to the disk cache.
     */
    private RequestOptions requestOptions = new RequestOptions().centerCrop()
            .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH).transform(new GlideRoundTransform(mContext, 4))
            .diskCacheStrategy(DiskCacheStrategy.NONE);


    /**
     * The context is used both for inflating rows and for Glide.with on every bind.
     */
    public HomeNewsdAdapter(Context context) {
        mContext = context;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case NEWS:
                // attachToRoot is false because RecyclerView attaches the row to the parent
                // itself.
                View viewNew = LayoutInflater.from(mContext).inflate(R.layout.recommend_item, parent, false);
                return new NewsViewHolder(viewNew);
            case SMALL_ICON_AD:
                View volumeView = LayoutInflater.from(mContext).inflate(R.layout.recommend_small_icon_ad_item, parent, false);
                return new SmallIconAdViewHolder(volumeView);
            case PHOTOS_AD:
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.recommend_photos_ad_item, parent, false);
                return new PhotosAdViewHolder(contentView);
            case LARGE_AD:
                View resultView = LayoutInflater.from(mContext).inflate(R.layout.recommend_large_ad_item, parent, false);
                return new LargeAdViewHolder(resultView);
            case BANNER_AD:
                View recommendView = LayoutInflater.from(mContext).inflate(R.layout.recommend_banner_ad_item, parent, false);
                return new BannerAdViewHolder(recommendView);

        }

        // getItemViewType returns only the five codes above, so this null is not reached through
        // it.
        return null;
    }

    /**
     * Binds by holder class rather than by view type; the five holder classes are unrelated, so at
     * most one branch runs for a given holder. Each branch reads the bean at position afresh for
     * its title and image.
     */
    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,final int position) {


        if (holder instanceof NewsViewHolder) {
            final NewsViewHolder newsHolder = (NewsViewHolder) holder;
            newsHolder.mTvTitle.setText(mTitleBeans.get(position).getTitle());
            String url = mTitleBeans.get(position).getImg();
            // A leading dot is replaced with the fixed scheme-relative host, so "./a.jpg" becomes
            // that host followed by "/a.jpg". A row with no image shows the error image.
            if (url != null && url.startsWith(".")) {
                 url = "//newsportal.example" + url.substring(1);
            }
            // The rewritten path is scheme-relative, so prefixing "http:" turns a path that begins
            // with two slashes into a full http address.
            Glide.with(mContext).load("http:" + url)
                    .apply(requestOptions)
                    .into(newsHolder.mIvNewIcon);
            // The listener captures the position passed to this bind, not a later adapter
            // position, so it reports where the row stood when it was last bound.
            newsHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnNewsItemClickListener != null){
                        mOnNewsItemClickListener.newsItemClick(v,position);
                    }
                }
            });
        }
        // Small-icon ads use the same dot rewrite and http prefix as news rows, and write a title
        // and one image.
        if (holder instanceof SmallIconAdViewHolder) {
            final SmallIconAdViewHolder smallIconHolder = (SmallIconAdViewHolder) holder;
            smallIconHolder.mTvAdTitle.setText(mTitleBeans.get(position).getTitle());
            String url = mTitleBeans.get(position).getImg();
            if (url != null && url.startsWith(".")) {
                url = "//newsportal.example" + url.substring(1);
            }

            Glide.with(mContext).load("http:" + url)
                    .apply(requestOptions)
                    .into(smallIconHolder.mIvAdIcon);
            smallIconHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSmallIconAdItemClickListener != null){
                        mOnSmallIconAdItemClickListener.smallIconAdItemClick(v,position);
                    }
                }
            });
        }
        // Photo ads pack three image paths into one img string, and all three go into the one row.
        if (holder instanceof PhotosAdViewHolder) {
            final PhotosAdViewHolder photosHolder = (PhotosAdViewHolder) holder;
            photosHolder.mTvAdTitle.setText(mTitleBeans.get(position).getTitle());
            String url = mTitleBeans.get(position).getImg();
            if (url != null && url.startsWith(".")) {
                url = "//newsportal.example" + url.substring(1);
            }
            // drop the last character, then split the comma-separated list into three image urls
            String str = url.substring(0, url.length() - 1);
            String strTag;
            // Urls the loop never reaches stay empty, so with fewer than two commas the later
            // images load from "http:" alone.
            String url1="";
            String url2="";
            String url3="";
            String tag=""+0;
            // Walks the string with tag as state: "0" before the first comma, "1" between the
            // first and second, "2" after. For img "a,b,c," str is "a,b,c"; the comma at index 1
            // gives url1 "a", and the comma at index 3 gives url2 substring(2,3) "b" and url3
            // substring(4) "c". Commas after the second stay inside url3.
            for (int i = 0;i < str.length();i++){
                strTag = ""+str.charAt(i);
                if (tag.equals(""+0)) {
                    if ((",").equals(strTag)) {
                        url1 = str.substring(0, i);
                        tag= ""+1;
                    }
                }else if (tag.equals(""+1)){
                    if ((",").equals(strTag)) {
                        // url2 starts one past the first comma, which sits at index url1.length().
                        url2 = str.substring(0+url1.length()+1,i);
                        url3 = str.substring(i+1);
                        tag = ""+2;
                    }
                }

            }
            Glide.with(mContext).load("http:" + url1)
                    .apply(requestOptions)
                    .into(photosHolder.mIvAdIcon1);
            Glide.with(mContext).load("http:" + url2)
                    .apply(requestOptions)
                    .into(photosHolder.mIvAdIcon2);
            Glide.with(mContext).load("http:" + url3)
                    .apply(requestOptions)
                    .into(photosHolder.mIvAdIcon3);
            photosHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPhotosItemClickListener != null){
                        mOnPhotosItemClickListener.photosItemClick(v,position);
                    }
                }
            });
        }
        // Large ads bind the same title and single image as small-icon ads; only the inflated
        // layout differs.
        if (holder instanceof LargeAdViewHolder) {
            final LargeAdViewHolder largeHolder = (LargeAdViewHolder) holder;
            largeHolder.mTvAdTitle.setText(mTitleBeans.get(position).getTitle());
            String url = mTitleBeans.get(position).getImg();
            if (url != null && url.startsWith(".")) {
                url = "//newsportal.example" + url.substring(1);
            }
            Glide.with(mContext).load("http:" + url)
                    .apply(requestOptions)
                    .into(largeHolder.mIvAdIcon);
            largeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLargeAdItemClickListener != null){
                        mOnLargeAdItemClickListener.largeAdItemClick(v,position);
                    }
                }
            });
        }
        // Banner ads show only an image, so no title is set, and the click handler goes on the
        // image view rather than the whole row, so taps outside the image reach no listener.
        if (holder instanceof BannerAdViewHolder) {
            final BannerAdViewHolder bannerHolder = (BannerAdViewHolder) holder;
            String url = mTitleBeans.get(position).getImg();
            if (url != null && url.startsWith(".")) {
                url = "//newsportal.example" + url.substring(1);
            }
            Glide.with(mContext).load("http:" + url)
                    .apply(requestOptions)
                    .into(bannerHolder.mIvAdIcon);
            bannerHolder.mIvAdIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerAdItemClickListener != null){
                        mOnBannerAdItemClickListener.bannerAdItemClick(v,position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mTitleBeans.size() > 0) {
            return mTitleBeans.size();
        }
        return 0;
    }


    /**
     * Swaps in the caller's list without copying it and without notifying the RecyclerView, so a
     * notify call is needed afterwards for rows to redraw.
     */
    public void setNewData(List<ListTitleBean.DataBean.TitleBean> beans) {
        mTitleBeans = beans;
    }

    public void addData(List<ListTitleBean.DataBean.TitleBean> beans) {
        mTitleBeans = beans;
    }

    /**
     * Returns the live backing list, so changes made through it alter what the adapter shows on
     * the next bind.
     */
    public List<ListTitleBean.DataBean.TitleBean> getData() {
        return mTitleBeans;
    }

    /**
     * Compares with "x".equals so a null type falls through to NEWS instead of throwing; type "2"
     * gives PHOTOS_AD, while type "5" or null gives NEWS.
     */
    @Override
    public int getItemViewType(int position) {
        if ("1".equals(mTitleBeans.get(position).getType())) {
            return SMALL_ICON_AD;
        }
        if ("2".equals(mTitleBeans.get(position).getType())) {
            return PHOTOS_AD;
        }
        if ("3".equals(mTitleBeans.get(position).getType())) {
            return LARGE_AD;
        }
        if ("4".equals(mTitleBeans.get(position).getType())) {
            return BANNER_AD;
        }
        return NEWS;
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.iv_new_icon)
        ImageView mIvNewIcon;
        @Bind(R.id.tv_time)
        TextView mTvTime;

        NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }

    static class SmallIconAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;


        SmallIconAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
    /**
     * Holds three image views, filled in order from the comma-separated img string.
     */
    static class PhotosAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;
        @Bind(R.id.iv_ad_icon1)
        ImageView mIvAdIcon1;
        @Bind(R.id.iv_ad_icon2)
        ImageView mIvAdIcon2;
        @Bind(R.id.iv_ad_icon3)
        ImageView mIvAdIcon3;


        PhotosAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
    static class LargeAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;
        @Bind(R.id.tv_ad_title)
        TextView mTvAdTitle;


        LargeAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
    /**
     * Holds only the image, which also receives the banner's clicks.
     */
    static class BannerAdViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_ad_icon)
        ImageView mIvAdIcon;


        BannerAdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AutoUtils.autoSize(view);
        }
    }
    /**
     * Click callbacks, one per row kind, each given the clicked view and the position from the
     * last bind.
     */
    public interface OnNewsItemClickListener{
        void newsItemClick(View view, int position);
    }
    public interface OnLargeAdItemClickListener{
        void largeAdItemClick(View view, int position);
    }
    public interface OnSmallIconAdItemClickListener{
        void smallIconAdItemClick(View view, int position);
    }
    public interface OnPhotosItemClickListener{
        void photosItemClick(View view, int position);
    }
    public interface OnBannerAdItemClickListener{
        void bannerAdItemClick(View view, int position);
    }
    /**
     * Each setter replaces any earlier listener; passing null makes clicks on that row kind do
     * nothing.
     */
    public void setOnNewsItemClickListener(OnNewsItemClickListener listener){
        mOnNewsItemClickListener = listener;
    }
    public void setOnLargeAdItemClickListener(OnLargeAdItemClickListener listener){
        mOnLargeAdItemClickListener = listener;
    }
    public void setOnPhotosItemClickListener(OnPhotosItemClickListener listener){
        mOnPhotosItemClickListener = listener;
    }
    public void setOnSmallIconAdItemClickListener(OnSmallIconAdItemClickListener listener){
        mOnSmallIconAdItemClickListener = listener;
    }
    public void setOnBannerAdItemClickListener(OnBannerAdItemClickListener listener){
        mOnBannerAdItemClickListener = listener;
    }



    /**
     * Ids equal positions, so an item's id changes when rows above it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
