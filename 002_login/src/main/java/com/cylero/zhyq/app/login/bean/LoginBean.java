/*
 * Plain data holder for a user's account profile. It covers the customer number, registration
 * region, phone, name, identity-card details, registration and review status, invite code, and the
 * real-name and face authentication counters and states. Every field is a public String, counts
 * and flags included, so any parsing is left to the code that reads it.
 */
package com.cylero.zhyq.app.login.bean;

/**
 * Only fourstate starts with a value, "F", while every other field starts null until assigned.
 */
public class LoginBean {

    /**
     * 客户号
     */
    public String custno;
    /**
     * 注册省份
     */
    public String reg_prov;
    /**
     * 注册市
     */
    public String reg_city;
    /**
     * 注册区
     */
    public String reg_area;
    /**
     * 注册乡镇
     */
    public String reg_town;
    /**
     * 注册用户手机号码
     */
    public String phoneno;
    /**
     * 注册用户姓名
     */
    public String realname;
    /**
     * 性别
     */
    public String sex;
    /**
     * 民族
     */
    public String nation;
    /**
     * 用户身份证号码
     */
    public String idcardno;
    /**
     * 身份证起始日期
     */
    public String idcard_start_date;
    /**
     * 身份证结束日期
     */
    public String idcard_end_date;
    /**
     * 注册时间
     */
    public String registertime;
    /**
     * 审核状态
     */
    public String checkstatus;
    /**
     * 渠道
     */
    public String channel;
    /**
     * 四要素核验
     */
    public String fourstate = "F";
    /**
     * 实名认证次数
     */
    public String auth_count;
    /**
     * 实名认证状态
     */
    public String auth_state;
    /**
     * 邀请码
     */
    public String invite_code;
    /**
     * 是否显示
     */
    public String isvisible;
    /**
     * 提示信息
     */
    public String message;
    /**
     * 人脸识别次数
     */
    public String face_count;
    /**
     * 人脸识别状态
     */
    public String face_state;

}
