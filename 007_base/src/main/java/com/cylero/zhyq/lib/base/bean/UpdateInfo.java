/*
 * Pairs one plugin's package name with the address it is downloaded from.
 */
package com.cylero.zhyq.lib.base.bean;

/**
 * 一个待更新的插件：包名与下载地址
 */
public class UpdateInfo {
    public String packageName;
    public String downloadUrl;
}
