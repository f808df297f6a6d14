/*
 * Generic callback with two clickCallBack overloads and one data-delivery method.
 */
package com.cylero.zhyq.app.usercenter.listeners;

public interface CommonCallBack<T,O,W,Y> {

    void clickCallBack(O type, W params);

    void workCallBack(T data);

    void clickCallBack(O type, W clickIndex, Y data);
}
