/*
 * Describes an organization's login page: element ids for the username, password and login button,
 * the login and success URLs, and a list of JScript entries. Gson builds it from AreaConfig's info
 * object. It implements Parcelable so it can travel in a Parcel, and the Parcel constructor and
 * writeToParcel must mirror each other field for field.
 */
package com.lorrorio.android.auth.bean.area;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageInfo implements Parcelable {
    @SerializedName("username_input_id")
    private String usernameInputId;
    @SerializedName("password_input_id")
    private String passwordInputId;
    @SerializedName("login_button_id")
    private String loginButtonId;
    @SerializedName("login_url")
    private String loginUrl;
    @SerializedName("success_url")
    private String successUrl;
    /**
     * This field is filled from the taobao_success_url key, even though the field and its
     * accessors use the name LoginUrl.
     */
    @SerializedName("taobao_success_url")
    private String taobaoLoginUrl;
    @SerializedName("js")
    private List<JScript> jScript;

    /**
     * Gson uses this no-argument constructor when it is present. Keep it alongside the Parcel
     * constructor.
     */
    public PageInfo() {

    }

    protected PageInfo(Parcel in) {
        usernameInputId = in.readString();
        passwordInputId = in.readString();
        loginButtonId = in.readString();
        loginUrl = in.readString();
        successUrl = in.readString();
        taobaoLoginUrl = in.readString();
        // Reads the count that writeTypedList wrote and rebuilds each entry through
        // JScript.CREATOR; a null list written on the other side comes back as null.
        jScript = in.createTypedArrayList(JScript.CREATOR);
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLoginButtonId() {
        return loginButtonId;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getPasswordInputId() {
        return passwordInputId;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getTaobaoLoginUrl() {
        return taobaoLoginUrl;
    }

    public String getUsernameInputId() {
        return usernameInputId;
    }

    public List<JScript> getjScript() {
        return jScript;
    }

    public void setLoginButtonId(String loginButtonId) {
        this.loginButtonId = loginButtonId;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setPasswordInputId(String passwordInputId) {
        this.passwordInputId = passwordInputId;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }

    public void setTaobaoLoginUrl(String taobaoLoginUrl) {
        this.taobaoLoginUrl = taobaoLoginUrl;
    }

    public void setUsernameInputId(String usernameInputId) {
        this.usernameInputId = usernameInputId;
    }

    public void setjScript(List<JScript> jScript) {
        this.jScript = jScript;
    }

    @Override
    public String toString() {
        return "PageInfo{" +
                "usernameInputId='" + usernameInputId + '\'' +
                ", passwordInputId='" + passwordInputId + '\'' +
                ", loginButtonId='" + loginButtonId + '\'' +
                ", loginUrl='" + loginUrl + '\'' +
                ", successUrl='" + successUrl + '\'' +
                ", taobaoLoginUrl='" + taobaoLoginUrl + '\'' +
                ", jScript=" + jScript +
                '}';
    }

    /**
     * Writes the seven values in exactly the order the Parcel constructor reads them. A new field
     * must go at the same position in both methods, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(usernameInputId);
        parcel.writeString(passwordInputId);
        parcel.writeString(loginButtonId);
        parcel.writeString(loginUrl);
        parcel.writeString(successUrl);
        parcel.writeString(taobaoLoginUrl);
        // Each JScript is written by its own writeToParcel, so that class's read and write order
        // must also match.
        parcel.writeTypedList(jScript);
    }
}
