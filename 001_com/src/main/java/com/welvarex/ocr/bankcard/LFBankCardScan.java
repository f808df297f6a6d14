/*
 * A static entry point to native bank card recognition. initBankCardScan must run first: it reads
 * the licence text from assets and makes sure the "bankcard" and "bankextra" model files exist at
 * their resolved paths. It then creates the native instance and applies the configuration.
 * scanBankCard passes each frame to the native recognizer. releaseIDCardScan frees the instance
 * when scanning is done.
 */
package com.welvarex.ocr.bankcard;

import android.content.Context;
import android.graphics.Rect;

import com.welvarex.ocr.LFCardScanUtils;

public class LFBankCardScan {

    private static final String MODEL_BANKCARD_NAME = "bankcard";
    private static final String MODEL_BANKCARD_VERSION = "2.6";
    private static final String MODEL_BANKCARD_EXTRA_NAME = "bankextra";
    private static final String MODEL_BANKCARD_EXTRA_VERSION = "1.2";

    /**
     *初始化,使用前必须调用
     *
     * @param context
     *          app context
     * @param licenseFileName
     *          assets中授权文件的名称
     * @return true if success, else false.
     */
    public static boolean initBankCardScan(Context context, String licenseFileName) {

        // The licence file is read as text and handed to the native instance unchanged.
        String contents = LFCardScanUtils.getAssetResource(context, licenseFileName);
        //必须使用getModelPath()获取model的路径
        String modulePath = LFCardScanUtils.getModelPath(context, LFCardScanUtils.getModelName(MODEL_BANKCARD_NAME, MODEL_BANKCARD_VERSION));
        // The model file is copied if needed under the same name used to compute its path, so the
        // path passed to createInstance points at the copied file.
        LFCardScanUtils.copyModeIfNeed(context, LFCardScanUtils.getModelName(MODEL_BANKCARD_NAME, MODEL_BANKCARD_VERSION));
        String modulePathExtra = LFCardScanUtils.getModelPath(context, LFCardScanUtils.getModelName(MODEL_BANKCARD_EXTRA_NAME, MODEL_BANKCARD_EXTRA_VERSION));
        LFCardScanUtils.copyModeIfNeed(context, LFCardScanUtils.getModelName(MODEL_BANKCARD_EXTRA_NAME, MODEL_BANKCARD_EXTRA_VERSION));

        // Because of the short-circuit, setConfig runs only if the instance was created; either
        // failure makes the method return false.
        return createInstance(contents, modulePath,modulePathExtra)
                && setConfig(2, LFCardScanUtils.getSdkVersion());
    }

    /**
     * 识别银行卡主要信息,并返回数据
     *
     * @param frameBuffer YUV数据
     * @param width YUV数据宽
     * @param height YUV数据高
     * @param safeRect 安全框数据
     * @param bankCardOrientation_vertical 是否是竖版银行卡
     * @param isDoubleSideRecognize 是否为局部识别 若为true,frameBuffer和width和height需为裁剪后的数据
     * @return 银行卡对象数据
     */
    public static BankCard scanBankCard( byte[] frameBuffer, int width, int height, Rect safeRect, boolean isFirstRecognize, boolean bankCardOrientation_vertical, boolean isDoubleSideRecognize){
        return recognize(frameBuffer, width, height, safeRect, isFirstRecognize, bankCardOrientation_vertical,isDoubleSideRecognize);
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

    private native static boolean createInstance(String contents, String modulePath, String modulePathExtra);

    private static native BankCard recognize(byte[] frameBuffer, int width, int height, Rect safeRect, boolean isFirstRecognize, boolean bankCardOrientation_vertical, boolean isDoubleSideRecognize);

    private static native boolean setConfig(int cardType, String proId);

    private native static void destroyInstance();

    /**
     * A public native helper that takes an NV21 buffer, a rectangle and the frame size, and
     * returns a byte array.
     */
    public static native byte[] clipNv21Byte(byte[] mYuvData, Rect rectData, int width, int height);

    static {
        // Both libraries load when the class is initialized, before any native method in it can be
        // called, with sdk_card loaded before lf_bankcard.
        System.loadLibrary("sdk_card");
        System.loadLibrary("lf_bankcard");

    }
}
