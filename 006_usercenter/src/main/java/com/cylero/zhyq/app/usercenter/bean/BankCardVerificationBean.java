/*
 * Describes a bank for card verification. It has the same code, message, name, limit and
 * corporate-account fields as BackingBanksBean, plus a second bank name held in cust_openorg_name,
 * but it has no boolean flag and is not Serializable. Every field is a String that starts null and
 * is set and read directly.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class BankCardVerificationBean {
    private String bank_code;// 银行码值

    private String bank_msg;// 提现银行说明

    private String bank_name;// 银行名称

    private String every_limit;// 单笔限额

    private String day_limit;// 每日限额

    /**
     * Separate from bank_name, and nothing keeps the two in step. A caller must choose which one
     * it reads and fill that one.
     */
    private String cust_openorg_name;//银行名称
    private String cust_openorg_value;//银行对公账户

    public String getCust_openorg_value() {
        return cust_openorg_value;
    }

    public void setCust_openorg_value(String cust_openorg_value) {
        this.cust_openorg_value = cust_openorg_value;
    }

    public String getCust_openorg_name() {
        return cust_openorg_name;
    }

    public void setCust_openorg_name(String cust_openorg_name) {
        this.cust_openorg_name = cust_openorg_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_msg() {
        return bank_msg;
    }

    public void setBank_msg(String bank_msg) {
        this.bank_msg = bank_msg;
    }

    public String getDay_limit() {
        return day_limit;
    }

    public void setDay_limit(String day_limit) {
        this.day_limit = day_limit;
    }

    public String getEvery_limit() {
        return every_limit;
    }

    public void setEvery_limit(String every_limit) {
        this.every_limit = every_limit;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
