/*
 * Read-only view of one loan's current bill as received. Status, amounts, dates and counts are all
 * kept as strings, so callers must parse them before doing any arithmetic.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:借款详情（GetLoanDetailByApplyLoanKey）
 */
public class LoanDetailBean {
    private String audit_status;    //借款状态
    /**
     * Compared as a number, unlike the other status fields; only the values 200 and 300 are given
     * meanings here.
     */
    private int billstate;          //200 本期账单已生成，300 未生成
    private String monthAmt;        //本期应还金额
    private String mthRepayDate;    //本期还款日
    private String overdueDays;     //逾期天数
    private String loanAmt;         //借款金额
    private String installNum;      //当前期数
    /**
     * A string flag, so callers compare it with equals against "1" rather than parsing it.
     */
    private String go_repay_btn;    //"1" 显示去还款按钮
    private String period;          //总期数
    private String repay_amt_min;   //最低还款金额

    public String getAudit_status() {
        return audit_status;
    }

    public int getBillstate() {
        return billstate;
    }

    public String getMonthAmt() {
        return monthAmt;
    }

    public String getMthRepayDate() {
        return mthRepayDate;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public String getLoanAmt() {
        return loanAmt;
    }

    public String getInstallNum() {
        return installNum;
    }

    public String getGo_repay_btn() {
        return go_repay_btn;
    }

    public String getPeriod() {
        return period;
    }

    public String getRepay_amt_min() {
        return repay_amt_min;
    }
}
