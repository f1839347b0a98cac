/*
 * Binds search results into rows of title, time and cover image. Each cover loads through Glide
 * with shared request options, and the host Activity is the request's lifecycle scope.
 */
package com.valnodex.doutoutiao.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Search;
import com.valnodex.doutoutiao.widget.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class SearchAdapter
        extends BaseQuickAdapter<Search.DataBean, SearchAdapter.ViewHolder> {

    /**
     * Glide ties each request made with this Activity to its lifecycle.
     */
    private final Activity mActivity;
    /**
     * Launcher icon as the placeholder and error image, high priority, 4 passed to
     * GlideRoundTransform, and no disk cache.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .priority(Priority.HIGH)
            .transform(new GlideRoundTransform(mContext, 4))
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public SearchAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        mActivity = activity;
    }

    public class ViewHolder extends BaseViewHolder {


        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
        }
    }

    @Override
    protected void convert(ViewHolder helper, Search.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        String imgUrl = item.getImg();
        //相对路径补全为完整地址
        if (imgUrl.startsWith(".")) {
            imgUrl = "//media.example" + imgUrl.substring(1);
        }
        Glide.with(mActivity).load("http:" + imgUrl).apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_new_icon));
    }
}
