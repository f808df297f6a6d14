/*
 * Holds one bank card of a borrower, with the owner's identity, contact and customer details
 * beside the card's type, key, bank and masked number. Most fields are public, so callers may read
 * or write them directly as well as through the partial getters and setters.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class BankCardInfo {
    public String idcardno;// 身份证号
    public String mobile;//预留手机号
    public String cust_no;//客户编号
    public String cust_name;//借款客户名称
    public String bank_code;//银行卡类型
    public String tablekey;//银行卡ID
    public String bank_name;//银行名称
    public String card_num;//银行卡号，前6后4显示
    /**
     * Private with only a getter and no setter, so within this class it keeps its default false.
     */
    private boolean isDivision;

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCust_no(String cust_no) {
        this.cust_no = cust_no;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getTablekey() {
        return tablekey;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public boolean isDivision() {
        return isDivision;
    }
}
