/*
 * Serializable city entry with its code, name and county list; CensusBean parcels it through Java
 * serialization.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市县列表 数据结构体
 */

public class CitiesBeanS implements Serializable {

    public ArrayList<CitiesBean> countys;
    public String city_code;
    public String city_name;
}
