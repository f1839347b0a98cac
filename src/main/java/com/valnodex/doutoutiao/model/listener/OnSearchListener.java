package com.valnodex.doutoutiao.model.listener;

import com.valnodex.doutoutiao.model.bean.Search;

/** Answers SearchModel.search with the matching articles. */
public interface OnSearchListener {
    void searchSucceed(Search search);
    void searchFailed();
}
