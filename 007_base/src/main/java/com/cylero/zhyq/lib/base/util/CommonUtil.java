package com.cylero.zhyq.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.regex.Pattern;

/**
 * The app's context and preferences, and small helpers the screens share.
 */
public class CommonUtil {
    public static Context mBaseContext;

    /**
     * Called by each part's Application before any other member.
     */
    public static void init(Context context) {
        mBaseContext = context;
    }

    private static SharedPreferences sp() {
        return mBaseContext.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a Boolean as a boolean and anything else as its text; null removes the key.
     */
    public static void set2SP(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get4SP(String key, Object defaultValue) {
        return SPUtil.get(mBaseContext, key, defaultValue);
    }

    public static void spClearKey(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * The display part of a "code,name" value: "1,北京" gives "北京"; a value without a comma is
     * returned whole, null gives "".
     */
    public static String getText(String s) {
        if (s == null) {
            return "";
        }
        int comma = s.indexOf(',');
        return comma < 0 ? s : s.substring(comma + 1);
    }

    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Shows text with the characters [start, end) in the colour given as "#rrggbb".
     */
    public static void setTextView(String text, String color, int start, int end, TextView tv) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * True when the text is NOT empty.
     */
    public static boolean judgeNull(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * A mainland mobile number: 11 digits starting 13-19.
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * A complete bank card number: 16 to 19 digits.
     */
    public static boolean checkBankCard(String cardNo) {
        return cardNo != null && cardNo.matches("\\d{16,19}");
    }

    /**
     * Writes the bytes to a file of that name in the cache folder and returns its path.
     */
    public static String createFileWithByte(Context context, byte[] bytes, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
        } catch (IOException e) {
            LogUtil.e("CommonUtil", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Pixels to density-independent pixels.
     */
    public static int px2dip(Context context, int px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The app's version name.
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The app's version code.
     */
    public static int getVersion1(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when the text holds a Chinese character.
     */
    public static boolean checkTextIsChinese(String text) {
        return text != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(text).find();
    }
}
