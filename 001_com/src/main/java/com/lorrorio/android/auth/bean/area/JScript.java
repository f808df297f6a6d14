/*
 * Pairs a script name with its script text. Gson decodes it from a PageInfo's js array, and it is
 * Parcelable so PageInfo can write its list of entries into a Parcel.
 */
package com.lorrorio.android.auth.bean.area;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class JScript implements Parcelable {

    private String name;
    /**
     * Stored as the server's text; nothing in this class parses or runs it.
     */
    @SerializedName("crawler_script")
    private String crawlerScript;

    /**
     * Reads in the same order writeToParcel writes, name then crawlerScript; swapping either side
     * silently swaps the two values.
     */
    protected JScript(Parcel in) {
        name = in.readString();
        crawlerScript = in.readString();
    }

    public static final Creator<JScript> CREATOR = new Creator<JScript>() {
        @Override
        public JScript createFromParcel(Parcel in) {
            return new JScript(in);
        }

        @Override
        public JScript[] newArray(int size) {
            return new JScript[size];
        }
    };

    /**
     * Returns zero because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCrawlerScript() {
        return crawlerScript;
    }

    public String getName() {
        return name;
    }

    public void setCrawlerScript(String crawlerScript) {
        this.crawlerScript = crawlerScript;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "JScript{" +
                "name='" + name + '\'' +
                ", crawlerScript='" + crawlerScript + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(crawlerScript);
    }
}
