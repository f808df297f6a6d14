/*
 * One row of the help center, made of an icon value, a title and whether a divider line shows; all
 * three are read-only here.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:帮助中心的一行
 */
public class HelperBean {
    private int icon;
    private String name;
    private boolean lineVisible;

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }
}
