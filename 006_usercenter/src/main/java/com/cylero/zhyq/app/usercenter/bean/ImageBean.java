/*
 * Holds an image name, camera tip text and Base64 data in public fields.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class ImageBean {
    public String name;
    /**
     * 打开相机提示文字
     */
    public String tips;
    /**
     * 图片内容Base64加密
     */
    public String fileData;
}
