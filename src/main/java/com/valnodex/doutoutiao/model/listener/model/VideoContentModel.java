/*
 * Declares one void paged request keyed by id, answered only through OnVideoContentListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnVideoContentListener;

/**
 * 该接口方法视频内容的网络请求
 *
 */

public interface VideoContentModel {
    void videoContetList(String id, int page, OnVideoContentListener videoContentListener);
}
