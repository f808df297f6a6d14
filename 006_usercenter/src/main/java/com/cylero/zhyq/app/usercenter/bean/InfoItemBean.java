/*
 * Immutable row of the identity information page, set wholly by its constructor with an icon, a
 * title, a note text, a right-arrow flag and a divider flag. The two booleans come last and in
 * that order, so swapping them still compiles but changes how the row looks.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:身份信息页的一行
 */
public class InfoItemBean {
    private int icon;
    private String name;
    private String notes;
    private boolean isHasRightIcon;
    private boolean isDivision;

    public InfoItemBean(int icon, String name, String notes, boolean isHasRightIcon, boolean isDivision) {
        this.icon = icon;
        this.name = name;
        this.notes = notes;
        this.isHasRightIcon = isHasRightIcon;
        this.isDivision = isDivision;
    }

    public String getName() {
        return name;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isHasRightIcon() {
        return isHasRightIcon;
    }

    public boolean isDivision() {
        return isDivision;
    }
}
