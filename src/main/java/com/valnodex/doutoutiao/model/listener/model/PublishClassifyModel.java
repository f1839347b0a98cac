/*
 * Declares one void call that takes an int type and returns classify results through
 * OnPublishClassifyListener.
 */
package com.valnodex.doutoutiao.model.listener.model;

import com.valnodex.doutoutiao.model.listener.OnPublishClassifyListener;

/**
 * 加载发布的分类
 *
 */

public interface PublishClassifyModel {
    void getCLassify(int type, OnPublishClassifyListener classifyListener);
}
