/*
 * Plain data holder for one activity entry in MainBean.activitylists.
 */
package com.cylero.zhyq.app.main.bean;

public class AcitivityBean {
    public String pop;
    public String activity_type;
}
