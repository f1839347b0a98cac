package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Wuli;

/** Answers WuliModel.getWuliData with one page of wulis. */
public interface OnWuliListener {
    void loadDataSucceed(Wuli wuli);
    void loadDataFailed();
}
