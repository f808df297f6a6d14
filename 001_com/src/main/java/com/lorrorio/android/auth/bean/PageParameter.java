/*
 * Carries a token, organization identifiers, an organization type and name, and a Color between
 * Android components by writing them to a Parcel and reading them back. The protected Parcel
 * constructor, reached through CREATOR, reads the six fields in the same order that writeToParcel
 * writes them, so the two lists must always change together. The setters fill an instance before
 * it is sent, and the getters read it on the other side.
 */
package com.lorrorio.android.auth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorrorio.android.auth.Color;

public class PageParameter implements Parcelable {

    private String token;
    private String targetOrganizationId;
    private String organizationId;
    private String organizationType;
    private String organizationName;
    private Color color;

    public PageParameter() {
    }

    /**
     * Reads the fields strictly in write order: token, target organization id, organization id,
     * type, name, then color. Swapping two reads would silently put one string into another field.
     */
    protected PageParameter(Parcel source) {
        this.token = source.readString();
        this.targetOrganizationId = source.readString();
        this.organizationId = source.readString();
        this.organizationType = source.readString();
        this.organizationName = source.readString();
        // Uses Color's class loader so the nested Parcelable can be found when unparcelling; a
        // null color written by writeParcelable comes back as null.
        this.color = source.readParcelable(Color.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.targetOrganizationId);
        dest.writeString(this.organizationId);
        dest.writeString(this.organizationType);
        dest.writeString(this.organizationName);
        dest.writeParcelable(this.color, flags);
    }

    /**
     * Lets the platform rebuild single instances, and arrays of them, from a Parcel.
     */
    public static final Creator<PageParameter> CREATOR = new Creator<PageParameter>() {
        @Override
        public PageParameter createFromParcel(Parcel source) {
            return new PageParameter(source);
        }

        @Override
        public PageParameter[] newArray(int size) {
            return new PageParameter[size];
        }
    };

    public Color getColor() {
        return color;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getTargetOrganizationId() {
        return targetOrganizationId;
    }

    public String getToken() {
        return token;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setTargetOrganizationId(String targetOrganizationId) {
        this.targetOrganizationId = targetOrganizationId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
