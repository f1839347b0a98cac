/*
 * Declares one void request whose result reaches the caller only through OnHomeTitleListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnHomeTitleListener;

/**
 * 该接口方法是获取logo下方的网络请求
 *
 */

public interface HomeTitleModel {
    void homeTitleList(OnHomeTitleListener homeTitleListener);
}
