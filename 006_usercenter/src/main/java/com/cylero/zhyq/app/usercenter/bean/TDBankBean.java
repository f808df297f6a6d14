/*
 * Holds account-opening data as public String fields: application key, customer number, bank,
 * name, card, mobile, ID, returned message and user identifiers. Each is null until assigned.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class TDBankBean {
    public String stateid;
    /**
     * 借款申请书
     */
    public String apply_loan_key;
    /**
     * 客户编号
     */
    public String cust_no;
    /**
     * 开户行
     */
    public String custopenorg;
    /**
     * 真实姓名
     */
    public String realname;
    /**
     * 银行卡号
     */
    public String bankcardno;
    /**
     * 手机号码
     */
    public String mobile;
    /**
     * 开户返回信息
     */
    public String strmessage;
    public String tdlogusername;
    public String tduserid;
    public String idcardno;
    public String idcardtype;
}
