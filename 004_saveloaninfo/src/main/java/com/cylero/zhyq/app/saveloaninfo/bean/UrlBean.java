/*
 * Holder for a single redirect URL string, which is null until set.
 */
package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 获取实名认证url 结构体
 */

public class UrlBean {

    public String redirectUrl;
}
