/*
 * Read-only holder of one activity's name, page address and image address. It has no constructor
 * or setters, so outside reflection its fields stay null.
 */
package com.cylero.zhyq.app.usercenter.bean;

/**
 * Description:活动（GetActivitys）
 */
public class EventBean {
    private String activity_name;   //活动名称
    private String activity_url;    //活动页面地址
    private String img_url;         //活动图片地址

    public String getActivity_name() {
        return activity_name;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getImg_url() {
        return img_url;
    }
}
