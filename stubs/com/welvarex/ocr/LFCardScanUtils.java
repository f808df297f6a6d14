/*
 * Stand-in for the welvarex scan SDK's LFCardScanUtils (see com.welvarex.utils.LFIntentTransportData):
 * licence text and model files from the assets. Only LFIDCardScan/LFBankCardScan call it, and
 * nothing calls those in a run: their native libraries cannot be had.
 */
package com.welvarex.ocr;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LFCardScanUtils {
    private static final String SDK_VERSION = "1.0.0";

    /** The text of an asset, null when it is missing. */
    public static String getAssetResource(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String getModelName(String name, String version) {
        return name + "_" + version + ".model";
    }

    public static String getModelPath(Context context, String modelName) {
        return new File(context.getFilesDir(), modelName).getAbsolutePath();
    }

    /** Copies the model from the assets to getModelPath, once. */
    public static void copyModeIfNeed(Context context, String modelName) {
        File to = new File(getModelPath(context, modelName));
        if (to.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(modelName); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            to.delete();
        }
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
