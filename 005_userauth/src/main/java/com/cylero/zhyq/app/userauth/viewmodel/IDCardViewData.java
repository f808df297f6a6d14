/*
 * Immutable holder for one ID-card scan's fields, with two text renderings for display:
 * getFrontalInfo joins six labelled lines with newlines, and getBackSideInfo joins two.
 */
package com.cylero.zhyq.app.userauth.viewmodel;

/**
 * The fields an ID-card scan read: the front gives name, sex, nation, birthday, address and number,
 * the back the issuing authority and validity.
 */
public class IDCardViewData {
    private String strName;
    private String strSex;
    private String strNation;
    private String strBirthday;
    private String strAddress;
    private String strID;
    private String strAuthority;
    private String strValidity;

    /**
     * All eight arguments are Strings taken by position, so a swapped pair still compiles.
     * AuthPresenter passes name, sex, nation, birthday, address, number, authority and validity in
     * this order.
     */
    public IDCardViewData(String strName, String strSex, String strNation, String strBirthday, String strAddress,
                          String strID, String strAuthority, String strValidity) {
        this.strName = strName;
        this.strSex = strSex;
        this.strNation = strNation;
        this.strBirthday = strBirthday;
        this.strAddress = strAddress;
        this.strID = strID;
        this.strAuthority = strAuthority;
        this.strValidity = strValidity;
    }

    public String getStrName() {
        return strName;
    }

    public String getStrNation() {
        return strNation;
    }

    public String getStrID() {
        return strID;
    }

    /**
     * A null field prints as "null" through string concatenation.
     */
    public String getFrontalInfo() {
        return "姓名：" + strName + "\n性别：" + strSex + "\n民族：" + strNation + "\n出生：" + strBirthday
                + "\n住址：" + strAddress + "\n公民身份号码：" + strID;
    }

    public String getBackSideInfo() {
        return "签发机关：" + strAuthority + "\n有效期限：" + strValidity;
    }
}
