/*
 * Contract for getting the current user's ID and login name and for checking whether they are
 * logged in.
 */
package com.cylero.zhyq.app.usercenter.listeners;

public interface LoginStateManager {

    String getUserID();

    String getUserLoginName();

    Boolean isLogin(boolean isShowToast, int type);
}
