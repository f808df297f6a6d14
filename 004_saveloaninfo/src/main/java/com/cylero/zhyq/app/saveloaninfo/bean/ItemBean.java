/*
 * Dropdown item holder that keeps value/name String pairs for several option kinds side by side in
 * one class. The nation and code_info_name fields have no paired value field.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 下拉框item
 */

public class ItemBean {

    public String contact_rel_value;
    public String contact_rel_name;

    public String fam_rel_value;
    public String fam_rel_name;

    public String mar_status_value;
    public String mar_status_name;

    public String nation;

    public String industry_value;
    public String industry_name;

    public String live_build_type_value;
    public String live_build_type_name;

    public String code_info_name;

}
