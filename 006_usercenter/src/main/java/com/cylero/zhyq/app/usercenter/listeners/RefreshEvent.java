/*
 * Single-method callback that is told whether refreshing should be on or off.
 */
package com.cylero.zhyq.app.usercenter.listeners;

public interface RefreshEvent {
    void setRefreshing(boolean isRefreshing);
}
