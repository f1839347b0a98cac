/*
 * Observer side: each observer receives updates as one untyped Object.
 */
package com.valnodex.doutoutiao.model.observable;

/**
 * 观察者模式
 * 观察者的接口，所有想要作为“观察者”的类必须实现该接口
 *
 */

public interface ObserverListener {
    void observerUpData(Object object);//观察者更新数据的接口
}
