/*
 * Carries the data for binding a bank card: a card number, an account holder name, a mobile
 * number, a bank code and a loan application key. Each is a String with a plain getter and setter
 * and no checks.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class BankCardBindingBean {
    private String cust_account;// 银行卡号
    private String cust_account_name;// 开户名
    private String cust_mobile;
    /**
     * Not validated here. It stays null until setCust_openorg is called, so a caller must set it
     * before the bean is used.
     */
    private String cust_openorg;//银行码值
    private String apply_loan_key;

    public String getCust_account() {
        return cust_account;
    }

    public void setCust_account(String cust_account) {
        this.cust_account = cust_account;
    }

    public String getCust_account_name() {
        return cust_account_name;
    }

    public void setCust_account_name(String cust_account_name) {
        this.cust_account_name = cust_account_name;
    }

    public String getCust_mobile() {
        return cust_mobile;
    }

    public void setCust_mobile(String cust_mobile) {
        this.cust_mobile = cust_mobile;
    }

    public String getCust_openorg() {
        return cust_openorg;
    }

    public void setCust_openorg(String cust_openorg) {
        this.cust_openorg = cust_openorg;
    }

    public String getApply_loan_key() {
        return apply_loan_key;
    }

    public void setApply_loan_key(String apply_loan_key) {
        this.apply_loan_key = apply_loan_key;
    }
}
