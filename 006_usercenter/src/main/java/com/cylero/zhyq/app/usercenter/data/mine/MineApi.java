/*
 * Holds a MineService supplied through its constructor and exposes no methods.
 */
package com.cylero.zhyq.app.usercenter.data.mine;

public class MineApi {

    private MineService mMineService;


    public MineApi(MineService mineService) {
        this.mMineService = mineService;
    }
}
