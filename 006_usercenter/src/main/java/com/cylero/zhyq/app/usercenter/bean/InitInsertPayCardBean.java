/*
 * Carries only the customer name that is returned before a card is added.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:添加银行卡前的客户信息（InitInsertPayCard）
 */
public class InitInsertPayCardBean {
    private String cust_name;   //客户名称

    public String getCust_name() {
        return cust_name;
    }
}
