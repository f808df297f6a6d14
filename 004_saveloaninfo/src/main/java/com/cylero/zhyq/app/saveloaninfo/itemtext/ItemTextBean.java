/*
 * Parcelable list entry holding marName, mar_no, strName and the sort letter that ItemTextActivity
 * derives from marName's pinyin for grouping and for the SideBar index. It travels between screens
 * inside an Intent's parcelable list.
 */
package com.cylero.zhyq.app.saveloaninfo.itemtext;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemTextBean implements Parcelable {

    public String marName;
    public String mar_no;
    private String sortLetters; //显示数据拼音的首字母

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String strName;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The Parcel constructor reads the four strings back in exactly this order: marName,
        // strName, mar_no, sortLetters. Adding or moving a field needs the same change in both
        // places.
        dest.writeString(this.marName);
        dest.writeString(this.strName);
        dest.writeString(this.mar_no);
        dest.writeString(this.sortLetters);
    }

    public ItemTextBean() {
    }

    protected ItemTextBean(final Parcel in) {
        this.marName = in.readString();
        this.strName = in.readString();
        this.mar_no = in.readString();
        this.sortLetters = in.readString();
    }

    public static final Parcelable.Creator<ItemTextBean> CREATOR = new Parcelable.Creator<ItemTextBean>() {
        @Override
        public ItemTextBean createFromParcel(final Parcel source) {
            return new ItemTextBean(source);
        }

        @Override
        public ItemTextBean[] newArray(final int size) {
            return new ItemTextBean[size];
        }
    };
}
