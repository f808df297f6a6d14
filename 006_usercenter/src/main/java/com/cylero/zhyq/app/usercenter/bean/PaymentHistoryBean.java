/*
 * Describes one row of a repayment history: loan number, type, amount, date, status code, period
 * and status name, plus flags for click state, a right-side icon and a divider. The constructor
 * fills in the type, the amount and the icon flag, and repay_status starts at "502101". The public
 * transDate and transAmt fields are separate from the private trans_date and month_amt_sh, so
 * writing one pair does not change the other.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class PaymentHistoryBean {
    private String loanNo;
    private String type;
    private String month_amt_sh;
    private String trans_date;
    private String repay_status = "502101";
    private boolean isOnClick;
    private String period;
    private boolean isHasRightIcon;
    private String stateName;

    public String transDate;// 还款日期
    public String transAmt;// 还款金额

    private boolean isDivision;

    /**
     * Every new row starts as type "还款" with amount "0.00" and no icon. Callers overwrite these
     * values through the setters.
     */
    public PaymentHistoryBean() {
        setHasRightIcon(false);
        setType("还款");
        setMonth_amt_sh("0.00");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHasRightIcon() {
        return isHasRightIcon;
    }

    public void setHasRightIcon(boolean hasRightIcon) {
        isHasRightIcon = hasRightIcon;
    }

    public boolean isDivision() {
        return isDivision;
    }

    public void setDivision(boolean division) {
        isDivision = division;
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getMonth_amt_sh() {
        return month_amt_sh;
    }

    public void setMonth_amt_sh(String month_amt_sh) {
        this.month_amt_sh = month_amt_sh;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public String getRepay_status() {
        return repay_status;
    }

    public void setRepay_status(String repay_status) {
        this.repay_status = repay_status;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateName() {
        return stateName;
    }
}
