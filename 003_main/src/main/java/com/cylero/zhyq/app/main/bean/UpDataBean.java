/*
 * Update-check result: a version number, download URL and text for each of two clients.
 */
package com.cylero.zhyq.app.main.bean;

public class UpDataBean {
    public int cliVersion;
    public String cliUrl;
    public int salerVersion;
    public String salerUrl;
    public String clientText;
    public String salerText;
}
