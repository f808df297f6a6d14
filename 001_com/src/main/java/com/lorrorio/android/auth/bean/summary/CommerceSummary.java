/*
 * Holds a commerce account profile as a SummaryItem: organization, real name, nickname, phone and
 * email, all strings decoded by Gson. No value is checked or normalized, so a missing key leaves
 * its getter returning null.
 */
package com.lorrorio.android.auth.bean.summary;

import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.google.gson.annotations.SerializedName;

public class CommerceSummary implements SummaryItem {
    @SerializedName("organization_name")
    private String organizationName;
    /**
     * real_name and nick_name are separate keys, and each field is filled only from its own key.
     */
    @SerializedName("real_name")
    private String realName;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * phone and email have no annotation, so their JSON keys must match these field names exactly.
     */
    private String phone;
    private String email;

    public String getEmail() {
        return email;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Every field is printed, and a missing one appears as the text null.
     */
    @Override
    public String toString() {
        return "CommerceSummary{" +
                "organizationName='" + organizationName + '\'' +
                ", realName='" + realName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
