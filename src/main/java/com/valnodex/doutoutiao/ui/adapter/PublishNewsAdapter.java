package com.valnodex.doutoutiao.ui.adapter;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.PublishNews;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The user's published news: title, time and review state.
 */
public class PublishNewsAdapter extends BaseQuickAdapter<PublishNews.DataBean, BaseViewHolder> {

    public PublishNewsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishNews.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_audit, audit(item.getState()));
    }

    /** The review state's label: "0" under review, "1" approved, anything else rejected. */
    static String audit(String state) {
        return "0".equals(state) ? "审核中" : "1".equals(state) ? "审核通过" : "审核不通过";
    }
}
