package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnWuliListener;

/**
 * 获取物理数据
 *
 */

public interface WuliModel {
    /**
     * index is the only input, and the data comes back through the listener.
     */
    void getWuliData(int index, OnWuliListener onWuliListListener);
}
