/*
 * A static entry point to native ID card recognition. initIDCardScan must run first: it reads the
 * licence text from assets, makes sure the "idcard" model file exists at its resolved path,
 * creates the native instance and applies the configuration. scanIDCard passes each frame, the
 * side to read and a field mask to the native recognizer. releaseIDCardScan frees the instance
 * afterwards.
 */
package com.welvarex.ocr.idcard;

import android.content.Context;
import android.graphics.Rect;

import com.welvarex.ocr.LFCardScanUtils;

public class LFIDCardScan {

    private static final String MODEL_IDCARD_NAME = "idcard";
    private static final String MODEL_IDCARD_VERSION = "3.0.0";

    private static final int LF_IDCARD_UNKNOWN = 0;
    private static final int LF_IDCARD_FRONT = 1;
    private static final int LF_IDCARD_BACK = 2;

    /**
     * 识别字段标志位，可按位组合
     */
    public static final int RECOGNIZE_FLAG_ALL = 0x00;              // 所有
    /**
     * Each flag is a distinct bit, so a mask asking for name, address and id is 0x01 | 0x10 | 0x20
     * = 0x31. Passing RECOGNIZE_FLAG_ALL (0) sets no bit at all.
     */
    public static final int LF_SCAN_FLAG_NAME = 0x01;              // 姓名
    public static final int LF_SCAN_FLAG_SEX = 0x02;              // 性别
    public static final int LF_SCAN_FLAG_NATION = 0x04;              // 民族
    public static final int LF_SCAN_FLAG_BIRTHDAY = 0x08;              // 出生日期
    public static final int LF_SCAN_FLAG_ADDRESS = 0x10;              // 地址
    public static final int LF_SCAN_FLAG_ID = 0x20;              // id

    public static final int LF_SCAN_FLAG_AUTHORITY = 0x40;              // 签发机关
    public static final int LF_SCAN_FLAG_VALIDITY = 0x80;              // 有效期


    /**
     * 初始化,使用前必须调用
     * @param context
     *          app context
     * @param licenseFileName
     *          assets中授权文件的名称
     * @return true if success, else false.
     */
    public static boolean initIDCardScan(Context context, String licenseFileName) {

        // The licence file is read as text and handed to the native instance unchanged.
        String contents = LFCardScanUtils.getAssetResource(context, licenseFileName);
        //必须使用getModelPath()获取model的路径
        String modulePath = LFCardScanUtils.getModelPath(context, LFCardScanUtils.getModelName(MODEL_IDCARD_NAME, MODEL_IDCARD_VERSION));
        // The copy uses the same model name that produced modulePath, so the path passed to
        // createInstance points at the copied file.
        LFCardScanUtils.copyModeIfNeed(context, LFCardScanUtils.getModelName(MODEL_IDCARD_NAME, MODEL_IDCARD_VERSION));

        // setConfig runs only if createInstance succeeded, and a failure in either step returns
        // false.
        return createInstance(contents, modulePath,false)
                && setConfig(2, LFCardScanUtils.getSdkVersion());
    }


    /**
     * 识别身份证主要信息,并返回数据
     * @param type IDCard正反面识别
     * @param frameBuffer YUV数据
     * @param width YUV数据宽
     * @param height YUV数据高
     * @param safeRect 安全框数据
     * @param requiredMask 表示需要返回的数据
     * @param isFirstRecognize 是否是识别的第一帧
     * @param hasIDFound        是否已识别到身份证
     * @return 身份证对象数据
     */
    public static IDCard scanIDCard(int type, byte[] frameBuffer, int width, int height, Rect safeRect,int requiredMask,boolean isFirstRecognize,boolean hasIDFound){
        // type is forwarded as the native side argument and requiredMask as its field mask.
        return recognize(type, frameBuffer, width, height, safeRect, requiredMask,isFirstRecognize,hasIDFound);
    }

    /**
     * 释放内存
     */
    public static void releaseIDCardScan() {
        destroyInstance();
    }

    /**
     * @return 返回版本号
     */
    public static String getSdkVersion() {
        return LFCardScanUtils.getSdkVersion();
    }

    private native static boolean createInstance(String contents, String modulePath, boolean isIdcardOldAuth);

    private static native IDCard recognize(int side , byte[] frameBuffer, int width, int height, Rect safeRect,int requiredMark, boolean isFirstRecognize, boolean hasIDFound);

    private static native boolean setConfig(int cardType, String proId);

    private native static void destroyInstance();

    /**
     * A public native helper that takes an NV21 buffer, a rectangle and the frame size, and
     * returns a byte array.
     */
    public static native byte[] clipNv21Byte(byte[] mYuvData, Rect rectData, int width, int height);

    static {
        // Both libraries load when the class is initialized, with sdk_card loaded before
        // lf_idcard.
        System.loadLibrary("sdk_card");
        System.loadLibrary("lf_idcard");
    }
}
