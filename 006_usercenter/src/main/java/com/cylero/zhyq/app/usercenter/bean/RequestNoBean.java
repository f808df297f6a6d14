/*
 * Holds a single request number string in a public field.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class RequestNoBean {
    public String requestno;
}
