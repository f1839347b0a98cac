/*
 * Declares one void search by title, answered only through OnSearchListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnSearchListener;

/**
 * 搜索内容的网络请求
 *
 */

public interface SearchModel {
    void search(String title, OnSearchListener onSearchListener);
}
