package com.cylero.zhyq.app.main.bean;

/**
 * Description:当前贷款的还款信息（GetLoanDetailByApplyLoanKey）
 */
public class LoanDetailBean {
    private String period;          //总期数
    private String installNum;      //当前期数
    private String mthRepayDate;    //本期还款日
    private String monthAmt;        //本期应还金额
    private String repay_amt_min;   //最低还款金额
    private String go_repay_btn;    //"1" 显示去还款按钮

    public String getPeriod() {
        return period;
    }

    public String getInstallNum() {
        return installNum;
    }

    public String getMthRepayDate() {
        return mthRepayDate;
    }

    public String getMonthAmt() {
        return monthAmt;
    }

    public String getRepay_amt_min() {
        return repay_amt_min;
    }

    public String getGo_repay_btn() {
        return go_repay_btn;
    }
}
