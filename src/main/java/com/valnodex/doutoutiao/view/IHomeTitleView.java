package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.HomeTitleBean;

/** 频道标题: the channel titles above the pages. */
public interface IHomeTitleView {
    void loadDataSucceed(HomeTitleBean bean);
    void loadDataFailed();
}
