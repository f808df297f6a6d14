/*
 * Home-page data returned by GetIndexInfo: mostly strings, billstate is an int, and notice and
 * activitylists nest other beans.
 */
package com.cylero.zhyq.app.main.bean;

import java.util.ArrayList;

public class MainBean {
    public String img_url;
    public String loan_amount;
    public String realname;
    public String idcardno;
    public String monthamt;
    public String id;
    public String insert_date;
    public String outday;
    public String apply_loan_key;
    public String mthrepaydate;
    public String msgnum;
    public String go_repay_btn;
    public String activity_name;
    public String activity_url;
    public String istd;
    public String audit_date;
    public int billstate;
    public String base_state;
    public String company_state;
    public String haveactivity;
    public NoticeBean notice;
    public ArrayList<AcitivityBean> activitylists;


    /**
     * Initial values, kept unless overwritten: -1 for audit_status and F for the three state
     * flags.
     */
    public String audit_status = "-1";
    public String checkstatus = "F";
    public String auth_state = "F";
    public String face_state = "F";
}
