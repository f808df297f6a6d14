/*
 * Holds one PDF URL string, which is null until setPdfurl stores a value.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class NoSignContractResultBean {
    private String pdfurl;

    public String getPdfurl() {
        return pdfurl;
    }

    public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
    }
}
