/*
 * Holds the result of a loan trial calculation: loan amount, installment count, monthly repayment,
 * product number, account amount, management rate, contract amount and period count. It implements
 * Serializable, and every field is a primitive or a String.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.io.Serializable;

public class TrialLoanBean implements Serializable {

    /**
     * The loan and contract amounts are ints, so they hold whole units only and cannot be null. An
     * unset value reads as 0.
     */
    private int loanAmt;
    private int installNum;
    /**
     * Unlike the numeric fields, the monthly repayment is text. It is returned exactly as set,
     * with no rounding or parsing here.
     */
    private String mthRepayAmt;
    private String prodNo;
    /**
     * These are doubles, so they default to 0.0. Values such as 0.1 are not stored exactly in
     * binary floating point, so callers that display or compare them should round first.
     */
    private double accountAmt;
    private double accountManageRate;
    private int contractAmt;
    private int periodNum;

    public int getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(int loanAmt) {
        this.loanAmt = loanAmt;
    }

    public int getInstallNum() {
        return installNum;
    }

    public void setInstallNum(int installNum) {
        this.installNum = installNum;
    }

    public String getMthRepayAmt() {
        return mthRepayAmt;
    }

    public void setMthRepayAmt(String mthRepayAmt) {
        this.mthRepayAmt = mthRepayAmt;
    }

    public String getProdNo() {
        return prodNo;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public double getAccountAmt() {
        return accountAmt;
    }

    public void setAccountAmt(double accountAmt) {
        this.accountAmt = accountAmt;
    }

    public double getAccountManageRate() {
        return accountManageRate;
    }

    public void setAccountManageRate(double accountManageRate) {
        this.accountManageRate = accountManageRate;
    }

    public int getContractAmt() {
        return contractAmt;
    }

    public void setContractAmt(int contractAmt) {
        this.contractAmt = contractAmt;
    }

    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }
}
