/*
 * Subject side: observers register through add and remove, and notifyObserver passes an Object
 * meant for observerUpData.
 */
package com.valnodex.doutoutiao.model.observable;

/**
 * 观察者模式
 * 被观察者的接口，所有想要作为“被观察者”的类必须实现该接口
 *
 */

public interface SubjectListener {
    void add(ObserverListener observerListener);//添加观察者
    void remove(ObserverListener observerListener);//删除观察者
    void notifyObserver(Object object);//通知观察者更新数据
}
