package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.bean.Wuli;

/** 物理: one page of short videos for the grid. */
public interface IWuliView {
    void loadDataSucceed(Wuli wuli);
    void loadDataFailed();
}
