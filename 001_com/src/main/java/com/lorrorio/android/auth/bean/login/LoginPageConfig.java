/*
 * Carries one organization's login form configuration, on top of whatever BaseHttpResult decodes:
 * identity, status and contact strings plus a list of Parameters. Gson fills it from the response
 * and maps snake_case keys through the annotations. Fields without an annotation match by their
 * own names, and a key absent from the JSON leaves its field null.
 */
package com.lorrorio.android.auth.bean.login;

import com.lorrorio.android.auth.bean.BaseHttpResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginPageConfig extends BaseHttpResult {
    private String id;
    private String name;
    @SerializedName("service_phone")
    private String servicePhone;
    /**
     * Spelled regionID here but regionId in AreaConfig; both read the same region_id key.
     */
    @SerializedName("region_id")
    private String regionID;
    @SerializedName("region_name")
    private String regionName;
    private String status;
    /**
     * Has no annotation, so the JSON key must be exactly parameters. The list is null, not empty,
     * when that key is missing.
     */
    private List<Parameters> parameters;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Parameters> getParameters() {
        return parameters;
    }

    public String getRegionID() {
        return regionID;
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

    public void setParameters(List<Parameters> parameters) {
        this.parameters = parameters;
    }

    public void setRegionID(String regionID) {
        this.regionID = regionID;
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
     * The labels use the JSON key names service_phone, region_id and region_name instead of the
     * field names, unlike the other toString methods here.
     */
    @Override
    public String toString() {
        return "LoginPageConfig{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", service_phone='" + servicePhone + '\'' +
                ", region_id='" + regionID + '\'' +
                ", region_name='" + regionName + '\'' +
                ", status='" + status + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
