/*
 * Declares one void call taking an ad id and giving no result back.
 */
package com.valnodex.doutoutiao.model.listener.model;

/**
 * 广告统计是否点击了
 *
 */

public interface AdModel {
    void adCount(String id);
}
