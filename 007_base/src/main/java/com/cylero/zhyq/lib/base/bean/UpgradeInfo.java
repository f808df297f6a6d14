/*
 * Groups a possibly null new manifest with the list of plugin updates to apply.
 */
package com.cylero.zhyq.lib.base.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 插件更新信息：新的插件清单（可为空）与待更新的插件
 */
public class UpgradeInfo {
    public JSONObject manifest;
    public List<UpdateInfo> updates;
}
