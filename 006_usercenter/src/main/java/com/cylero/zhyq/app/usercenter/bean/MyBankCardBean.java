package com.cylero.zhyq.app.usercenter.bean;

public class MyBankCardBean {
    public String idcardno;// 身份证号
    public String mobile;//预留手机号
    public String cust_no;//客户编号
    public String cust_name;//借款客户名称
    public String bank_code;//银行卡类型
    public String tablekey;//银行卡ID
    public String bank_name;//银行名称
    public String card_num;//银行卡号，前6后4显示
}
