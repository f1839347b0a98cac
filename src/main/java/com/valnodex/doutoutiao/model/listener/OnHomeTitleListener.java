package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.HomeTitleBean;

/** Answers HomeTitleModel.homeTitleList with the channel titles. */
public interface OnHomeTitleListener {
    void loadDataSucceed(HomeTitleBean bean);
    void loadDataFailed();
}
