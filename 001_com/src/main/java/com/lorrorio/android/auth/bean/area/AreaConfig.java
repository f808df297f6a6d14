/*
 * Holds one organization entry that Gson decodes from a JSON response. It has plain string fields
 * for identity, status and contact, plus a nested PageInfo that describes the login page.
 * Instances arrive inside AreaListResult's list, and callers read them through the getters. The
 * setters only overwrite fields and check nothing, so any field is null when its key is absent
 * from the JSON.
 */
package com.lorrorio.android.auth.bean.area;

import com.google.gson.annotations.SerializedName;

public class AreaConfig {
    private String id;
    private String name;
    private String status;
    /**
     * The annotations map snake_case JSON keys onto camelCase fields; fields without one, such as
     * id, name and status, are matched by their own names.
     */
    @SerializedName("service_phone")
    private String servicePhone;
    @SerializedName("region_id")
    private String regionId;
    @SerializedName("region_name")
    private String regionName;
    /**
     * The JSON key is info, not page_info, so changing this annotation makes Gson skip the whole
     * nested object and leaves pageInfo null.
     */
    @SerializedName("info")
    private PageInfo pageInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * pageInfo is printed through its own toString, so the output nests PageInfo's full field
     * dump.
     */
    @Override
    public String toString() {
        return "AreaConfig{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", servicePhone='" + servicePhone + '\'' +
                ", regionId='" + regionId + '\'' +
                ", regionName='" + regionName + '\'' +
                ", pageInfo=" + pageInfo +
                '}';
    }
}
