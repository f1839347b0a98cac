/*
 * Declares one void paged request keyed by id, whose result arrives through OnRecomendListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnRecomendListener;

/**
 * 该接口方法是用于主页推荐里面的网络请求
 *
 */

public interface RecommendModel {
    void recommendData(String id, int page, OnRecomendListener recommendListener);
}
