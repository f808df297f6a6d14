/*
 * Parcelable province node of the province/city/county tree. A province holds its CitiesBeanS
 * list, and each city holds its CitiesBean county list. The Parcel constructor reads name, code
 * and list in the same order writeToParcel writes them.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 省市县列表 数据结构体
 */

public class CensusBean implements Parcelable {

    public String province_name;
    public String province_code;
    public ArrayList<CitiesBeanS> citys;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province_name);
        dest.writeString(this.province_code);
        // CitiesBeanS is Serializable, not Parcelable, so Parcel.writeList stores each city,
        // nested counties included, through Java serialization.
        dest.writeList(this.citys);
    }

    public CensusBean() {
    }

    protected CensusBean(Parcel in) {
        this.province_name = in.readString();
        this.province_code = in.readString();
        // The list must exist before readList, because readList appends into the list it is given.
        this.citys = new ArrayList<CitiesBeanS>();
        in.readList(this.citys, CitiesBeanS.class.getClassLoader());
    }

    public static final Parcelable.Creator<CensusBean> CREATOR = new Parcelable.Creator<CensusBean>() {
        @Override
        public CensusBean createFromParcel(Parcel source) {
            return new CensusBean(source);
        }

        @Override
        public CensusBean[] newArray(int size) {
            return new CensusBean[size];
        }
    };
}
