package com.valnodex.doutoutiao.view;

import com.valnodex.doutoutiao.model.listener.OnSearchListener;

/** 搜索: the news found by title. */
public interface ISearchView extends OnSearchListener {
}
