/*
 * One selectable bank card in a repayment list. Name, number and divider flag are fixed at
 * construction, while setChecked lets the list move the selection from card to card.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:还款页的一张银行卡，checked 为选中的还款卡
 */
public class BankItemBean {
    private String name;        //银行名称
    private String cardNo;      //银行卡号
    private boolean checked;
    /**
     * Set once in the constructor and only read afterwards.
     */
    private boolean isDivision;

    public BankItemBean(String name, String cardNo, boolean checked, boolean isDivision) {
        this.name = name;
        this.cardNo = cardNo;
        this.checked = checked;
        this.isDivision = isDivision;
    }

    public String getName() {
        return name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDivision() {
        return isDivision;
    }
}
