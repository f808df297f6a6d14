package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 省市县列表 数据结构体
 */

public class CitiesBean {

    public String county_code;
    public String county_name;
}
