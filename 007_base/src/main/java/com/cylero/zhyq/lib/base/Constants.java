/*
 * Shared constants: two service base URLs and a long size value.
 */
package com.cylero.zhyq.lib.base;

public interface Constants {
	/**
	 * Interface fields are implicitly static and final, so these URLs cannot be reassigned.
	 */
	public static String CONTENT_URL = "https://203.0.113.10:8084/zhph_commonServices/webservice/hdfs/";
	public static String SERVICE_URL = "https://203.0.113.20/ZHYQWeb/";
	public static final long apksize=24492118;
}
