/*
 * Posts the search text and hands the parsed Search bean, or a failure, to the listener.
 */
package com.valnodex.doutoutiao.model.impl;

import com.valnodex.doutoutiao.model.bean.Search;
import com.valnodex.doutoutiao.model.listener.OnSearchListener;
import com.valnodex.doutoutiao.model.listener.model.SearchModel;
import com.valnodex.doutoutiao.utils.HttpUtils;

/**
 * The stored news whose title holds the text.
 */
public class SearchModelImpl implements SearchModel {

    @Override
    public void search(String title, final OnSearchListener onSearchListener) {
        // The title is sent as given, with no trimming or empty check, and no user id goes along.
        HttpUtils.post("/news/search", HttpUtils.params("title", title), Search.class, new HttpUtils.Callback<Search>() {
            @Override
            public void onSucceed(Search bean) {
                // An answer with no matches still arrives here as success, so the listener has to
                // check the bean itself.
                onSearchListener.searchSucceed(bean);
            }

            @Override
            public void onFailed() {
                onSearchListener.searchFailed();
            }
        });
    }
}
