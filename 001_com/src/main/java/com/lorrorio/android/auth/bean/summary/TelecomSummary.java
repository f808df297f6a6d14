/*
 * Holds a telecom account summary as a SummaryItem: the organization name plus the subscriber's
 * name and phone, all strings decoded by Gson.
 */
package com.lorrorio.android.auth.bean.summary;

import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.google.gson.annotations.SerializedName;

public class TelecomSummary implements SummaryItem {
    /**
     * Only this field needs an annotation; name and phone match their JSON keys directly.
     */
    @SerializedName("organization_name")
    private String organizationName;
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Prints all three fields, so a key missing from the JSON shows up as the text null.
     */
    @Override
    public String toString() {
        return "TelecomSummary{" +
                "organizationName='" + organizationName + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
