/*
 * Plain data holder for the personal base-info form, with one public String per field. Only
 * nation, mar_status and is_known start as empty strings. Every other field starts as null, so
 * code that reads or serializes this object must handle null for any field that was never set.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 保存基础信息结构体
 */

public class BaseInfoBean {
    public String contract_state;       // 通讯录和短信
    public String nation = "";               // 民族
    public String mar_status = "";           // 婚姻状态
    public String education;            // 学历
    public String email;                // 邮箱地址
    public String qq;                   // QQ
    public String wechat;               // 微信
    public String home_mobile;          // 家庭固定电话
    public String isreglive;            // 居住地是否同户籍
    public String live_area_temp;
    public String live_city_temp;
    public String live_prov_temp;
    public String live_area;            // 居住区/县
    public String live_build_type;      // 居住房产信息
    public String live_city;            // 居住市
    public String live_prov;            // 居住省份
    public String live_town;            // 居住乡镇
    public String live_time_span;       // 居住时长
    public String reg_prov;             // 户籍省份
    public String reg_city;             // 户籍市
    public String reg_area;             // 户籍区/县
    public String reg_town;             // 户籍乡镇
    public String is_known = "";             // 是否有知名证件
}
