/*
 * One entry of the loan list. It implements Serializable so that the whole object can travel in an
 * Intent or Bundle. The server fields come with getters and partial setters, while the three
 * boolean flags hold per-row display settings.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.io.Serializable;

/**
 * Description:借款记录的一条（GetAllLoanApplyByCustNo），点击后整条传给借款详情
 */
public class LoanItemBean implements Serializable {
    private String apply_loan_key;  //借款编号
    private String audit_status;    //借款状态
    private String insert_date;     //申请时间
    private String loan_amount;     //借款金额
    private String type;            //借款类型
    private String stateName;       //状态名称
    /**
     * The boolean setters drop the is prefix (setDivision, setHasRightIcon, setOnClick), which
     * matters to tools that map bean properties by name.
     */
    private boolean isDivision;
    private boolean isHasRightIcon;
    /**
     * Whether the row reacts to taps; it is false until setOnClick(true) is called.
     */
    private boolean isOnClick;

    public String getApply_loan_key() {
        return apply_loan_key;
    }

    public void setApply_loan_key(String apply_loan_key) {
        this.apply_loan_key = apply_loan_key;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getType() {
        return type;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public boolean isDivision() {
        return isDivision;
    }

    public void setDivision(boolean division) {
        isDivision = division;
    }

    public boolean isHasRightIcon() {
        return isHasRightIcon;
    }

    public void setHasRightIcon(boolean hasRightIcon) {
        isHasRightIcon = hasRightIcon;
    }

    public boolean isOnClick() {
        return isOnClick;
    }

    public void setOnClick(boolean onClick) {
        isOnClick = onClick;
    }
}
