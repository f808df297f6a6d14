/*
 * Empty interface with no request declarations, used as MineApi's dependency type.
 */
package com.cylero.zhyq.app.usercenter.data.mine;

public interface MineService {
}
