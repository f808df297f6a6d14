/*
 * Holds a fund account summary as a SummaryItem: the organization, the holder's name and ID card
 * number, the last record date, status, employer company and balance. Gson fills every field as a
 * String, so the date and balance keep the server's text and are never parsed here. Only
 * organization_name and last_record_date need annotations; the rest match by field name.
 */
package com.lorrorio.android.auth.bean.summary;

import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.google.gson.annotations.SerializedName;

public class FundSummary implements SummaryItem {
    @SerializedName("organization_name")
    private String organizationName;
    private String name;
    /**
     * Has no annotation, so it is matched to the JSON key idcard exactly, with no underscore.
     */
    private String idcard;
    /**
     * Kept as raw text; this class assumes no date format.
     */
    @SerializedName("last_record_date")
    private String lastRecordDate;

    private String status;
    private String company;
    /**
     * Stays a String, so any arithmetic on it needs parsing by the caller.
     */
    private String balance;

    public String getBalance() {
        return balance;
    }

    public String getCompany() {
        return company;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getLastRecordDate() {
        return lastRecordDate;
    }

    public String getName() {
        return name;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getStatus() {
        return status;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setLastRecordDate(String lastRecordDate) {
        this.lastRecordDate = lastRecordDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Fields print in declaration order, with missing values shown as null.
     */
    @Override
    public String toString() {
        return "FundSummary{" +
                "organizationName='" + organizationName + '\'' +
                ", name='" + name + '\'' +
                ", idcard='" + idcard + '\'' +
                ", lastRecordDate='" + lastRecordDate + '\'' +
                ", status='" + status + '\'' +
                ", company='" + company + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
