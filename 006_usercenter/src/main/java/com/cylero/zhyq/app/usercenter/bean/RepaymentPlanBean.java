/*
 * Models a repayment plan as one ProductEntity summary and a list of DataListEntity rows. The
 * outer bean only holds these two references, and its getters return the very objects that were
 * set, so changes made to the list are seen by everyone holding the bean. Row amounts, dates,
 * counts and status codes are all Strings, so callers must parse them and handle null. Each row
 * also carries divider and click flags that are not linked to any other field.
 */
package com.cylero.zhyq.app.usercenter.bean;

import java.util.List;

/**
 * 还款计划对象
 */
public class RepaymentPlanBean {
    /**
     * Null until setProduct is called. No default instance is created.
     */
    private ProductEntity product;
    /**
     * Null, not an empty list, until setDataList runs. Code that iterates the list must check for
     * null first.
     */
    private List<DataListEntity> dataList;

    public ProductEntity getProduct() {
        return product;
    }

    public void setProduct(ProductEntity product) {
        this.product = product;
    }

    public List<DataListEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * One row of the plan. Its fields are independent: nothing here derives stateName from
     * isOverdue or repayStatus, so a caller must set each one itself.
     */
    public static class DataListEntity {
        private String loanNo;
        private String period;
        private String mthRepayDate;
        private String monthAmt;

        private String principalAmt;
        /**
         * handingAmt, interestAmt and overdueAmt are separate strings, and no total is computed
         * from them here. A sum such as principal plus interest must be done by the caller after
         * parsing each value.
         */
        private String handingAmt;
        private String overdueDays;
        private String interestAmt;
        private String overdueAmt;
        /**
         * isDivision and isOnClick default to false. Through their accessors they appear as the
         * bean properties division and onClick.
         */
        private boolean isDivision;
        private boolean isOnClick;
        private String stateName;
        /**
         * Kept as a String, so its getter is getIsOverdue rather than a boolean is-accessor.
         * Callers must compare it with equals and handle null.
         */
        private String isOverdue;// 是否逾期 0 正常 1 逾期
        private String repayStatus;// 还款状态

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

        public String getIsOverdue() {
            return isOverdue;
        }

        public void setIsOverdue(String isOverdue) {
            this.isOverdue = isOverdue;
        }

        public String getMonthAmt() {
            return monthAmt;
        }

        public void setMonthAmt(String monthAmt) {
            this.monthAmt = monthAmt;
        }

        public String getHandingAmt() {
            return handingAmt;
        }

        public void setHandingAmt(String handingAmt) {
            this.handingAmt = handingAmt;
        }

        public String getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(String overdueDays) {
            this.overdueDays = overdueDays;
        }

        public String getInterestAmt() {
            return interestAmt;
        }

        public void setInterestAmt(String interestAmt) {
            this.interestAmt = interestAmt;
        }

        public String getRepayStatus() {
            return repayStatus;
        }

        public void setRepayStatus(String repayStatus) {
            this.repayStatus = repayStatus;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getMthRepayDate() {
            return mthRepayDate;
        }

        public void setMthRepayDate(String mthRepayDate) {
            this.mthRepayDate = mthRepayDate;
        }

        public String getPrincipalAmt() {
            return principalAmt;
        }

        public void setPrincipalAmt(String principalAmt) {
            this.principalAmt = principalAmt;
        }

        public String getOverdueAmt() {
            return overdueAmt;
        }

        public void setOverdueAmt(String overdueAmt) {
            this.overdueAmt = overdueAmt;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public String getStateName() {
            return stateName;
        }
    }

    /**
     * Summary of the loan that the rows belong to. installNum and repayNum are held as text, so a
     * progress figure such as 3 of 12 has to be worked out by parsing both values.
     */
    public static class ProductEntity {

        private String loanNo;
        private String loanStatus;
        private String goodsBrand;
        private String goodsMarques;
        private String installNum;
        private String repayNum;

        public String getInstallNum() {
            return installNum;
        }

        public void setInstallNum(String installNum) {
            this.installNum = installNum;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public void setLoanStatus(String loanStatus) {
            this.loanStatus = loanStatus;
        }

        public String getRepayNum() {
            return repayNum;
        }

        public void setRepayNum(String repayNum) {
            this.repayNum = repayNum;
        }

        public String getGoodsBrand() {
            return goodsBrand;
        }

        public void setGoodsBrand(String goodsBrand) {
            this.goodsBrand = goodsBrand;
        }

        public String getLoanNo() {
            return loanNo;
        }

        public void setLoanNo(String loanNo) {
            this.loanNo = loanNo;
        }

        public String getGoodsMarques() {
            return goodsMarques;
        }

        public void setGoodsMarques(String goodsMarques) {
            this.goodsMarques = goodsMarques;
        }
    }
}
