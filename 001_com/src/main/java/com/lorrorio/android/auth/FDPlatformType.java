/*
 * Names the four platform kinds, each tied to the string sent as extra_access_type.
 */
package com.lorrorio.android.auth;

public enum  FDPlatformType {

    /**
     * 银行平台
     * */
    BANK("BANK"),
    /**
     * 电商平台
     * */
    COMMERCE("COMMERCE"),
    /**
     * 运营商平台
     * */
    TELECOM("TELECOM"),
    /**
     * 资金平台
     * */
    FUND ("FUND");


    private String type;

    private FDPlatformType (String type) {
        this.type = type;
    }

    /**
     * Overloads rather than overrides Object.equals and compares the type strings; because each
     * constant has a distinct string, this matches identity.
     */
    public boolean equals (FDPlatformType fdPlatformType) {
        return getType().equals(fdPlatformType.getType());
    }

    public String getType() {
        return type;
    }
}
