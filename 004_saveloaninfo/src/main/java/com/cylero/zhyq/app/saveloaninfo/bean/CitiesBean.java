/*
 * Serializable county entry, holding a code and a name, at the leaf of the province tree.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

import java.io.Serializable;

/**
 * 省市县列表 数据结构体
 */

public class CitiesBean implements Serializable {

    public String county_code;
    public String county_name;
}
