/*
 * Adds the organization list to whatever BaseHttpResult decodes. Gson fills list from the
 * organization_list key, and list is null rather than empty when that key is missing.
 */
package com.lorrorio.android.auth.bean.area;

import com.lorrorio.android.auth.bean.BaseHttpResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AreaListResult extends BaseHttpResult {
    @SerializedName("organization_list")
    private List<AreaConfig> list;

    public List<AreaConfig> getList() {
        return list;
    }

    public void setList(List<AreaConfig> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AreaListResult{" +
                "list=" + list +
                '}';
    }
}
