/*
 * Immutable menu row of the Me page, set wholly by its constructor. The constructor takes the
 * icon, title, note text, right-arrow flag and divider flag in that order, and the two booleans
 * are easy to swap without any compile error.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:“我”页面的一行菜单
 */
public class MenuItemBean {
    private int icon;
    private String name;
    private String note;
    private boolean isHasRightIcon;
    private boolean isDivision;

    public MenuItemBean(int icon, String name, String note, boolean isHasRightIcon, boolean isDivision) {
        this.icon = icon;
        this.name = name;
        this.note = note;
        this.isHasRightIcon = isHasRightIcon;
        this.isDivision = isDivision;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isHasRightIcon() {
        return isHasRightIcon;
    }

    public boolean isDivision() {
        return isDivision;
    }
}
