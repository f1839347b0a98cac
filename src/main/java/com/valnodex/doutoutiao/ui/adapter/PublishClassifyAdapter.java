/*
 * Fills each row of a BaseQuickAdapter list, built from the layout given to the constructor, with
 * the category's name in tv_classify_name.
 */
package com.valnodex.doutoutiao.ui.adapter;

import com.valnodex.doutoutiao.R;
import com.valnodex.doutoutiao.model.bean.Classify;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishClassifyAdapter extends BaseQuickAdapter<Classify.DataBean, BaseViewHolder> {

    public PublishClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Classify.DataBean item) {
        helper.setText(R.id.tv_classify_name, item.getName());
    }
}
