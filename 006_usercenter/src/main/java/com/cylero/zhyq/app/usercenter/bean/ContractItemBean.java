/*
 * Describes one contract entry: a display name, a flag marking the entry as a divider, a contract
 * number, a library type code and an optional local PDF file. The constructor sets the first four
 * fields. pdfFile stays null until setPdfFile is called.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.io.File;

/**
 * 合同实体
 */

public class ContractItemBean {
    private String name;// 文件名称
    private boolean isDivision;// 是否为分割项

    private String contractNo;// 合同号
    /**
     * Stored exactly as given. The constructor and setter accept any string, including null.
     */
    private String libType;// 1:合同加密库,2:解密结果库

    private File pdfFile;// pdf文件

    public ContractItemBean(String name, boolean isDivision, String contractNo, String libType) {
        this.name = name;
        this.isDivision = isDivision;
        this.contractNo = contractNo;
        this.libType = libType;
    }

    public File getPdfFile() {
        return pdfFile;
    }

    public void setPdfFile(File pdfFile) {
        this.pdfFile = pdfFile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDivision() {
        return isDivision;
    }

    public void setDivision(boolean division) {
        isDivision = division;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getLibType() {
        return libType;
    }

    public void setLibType(String libType) {
        this.libType = libType;
    }
}
