/*
 * Plain holder for one contact's relation, name, mobile, weight and ID number, all public Strings
 * that start as null.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 联系人信息结构体
 */

public class ContactsInfoBean {

    public String contact_rel;          // 联系人关系
    public String contact_name;         // 联系人姓名
    public String contact_mobile;       // 联系人手机

    public String contract_index;       // 权重
    public String idcard_no;            // 身份证号
}
