package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 单位信息结构体
 */

public class UnitInfoBean {

    public String apply_loan_key;   // key
    public String comp_name;        // 单位名称
    public String comp_job;         // 职位
    public String industry;         // 行业
    public String worktimespan;     // 入职时间
    public String month_salary;     // 月收入
    public String other_salary;     // 其他收入
    public String comp_mobile;      // 企业电话
    public String comp_prov;        // 省份
    public String comp_city;        // 城市
    public String comp_area;        // 区域
    public String comp_town;        // 乡镇

}
