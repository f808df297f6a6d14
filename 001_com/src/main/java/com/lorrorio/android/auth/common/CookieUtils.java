/*
 * Works with the WebView CookieManager. syncCookies reads the cookie string for a URL, splits out
 * each cookie name with parseCookieNames, and calls setCookie for every name against the
 * dot-prefixed domain that getCookieDomain derives from the URL's host. It then forces the store
 * to persist and returns the cookie string it read before making any change.
 */
package com.lorrorio.android.auth.common;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

public class CookieUtils {

    public static String syncCookies(String url) {
        String oldCookie = "";
        try {
            oldCookie = CookieManager.getInstance().getCookie(url);
            CookieManager.getInstance().setAcceptCookie(true);
            String cookieDomain = getCookieDomain(url);
            // Because parseCookieNames keeps the trailing =, each setCookie call passes name= with
            // an empty value.
            for (String name : parseCookieNames(oldCookie)) {
                CookieManager.getInstance().setCookie(cookieDomain, name);
            }

            // CookieSyncManager.sync covers older platforms; from Lollipop on, flush writes the
            // cookie store to persistent storage.
            CookieSyncManager.getInstance().sync();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            }

            String newCookie = CookieManager.getInstance().getCookie(url);
            Logger.debugLog("CookiesUtil", "CookieManager: " + newCookie);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown during these steps makes the method return an empty string
            // instead of the cookie read earlier.
            oldCookie = "";
        }

        return oldCookie;
    }

    // Returns the host's last two labels as a dot-prefixed cookie domain
    public static String getCookieDomain(String url) {
        String result = "";
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        char[] cs = host.toCharArray();
        int[] lastDotIndexes = new int[2];
        // Keeps only the positions of the last two dots, shifting the older one out. For
        // a.b.example.com the dots at 1, 3 and 11 leave {3, 11}, and substring(3) gives
        // .example.com.
        for (int i = 0; i < cs.length; i++) {
            if (".".equals(String.valueOf(cs[i]))) {
                System.arraycopy(lastDotIndexes, 1, lastDotIndexes, 0, lastDotIndexes.length - 1);
                lastDotIndexes[lastDotIndexes.length - 1] = i;
            }
        }
        result = host.substring(lastDotIndexes[0]);
        // With one dot or none, the first slot stays 0 and the whole host is kept, so example.com
        // becomes .example.com.
        if (!result.startsWith(".")) {
            result = "." + result;
        }
        return result;
    }

    public static List<String> parseCookieNames(String cookie) {
        List<String> cookieNames = new ArrayList<>();
        for (String item : cookie.split(";")) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (item.contains("=")) {
                // Keeps the text up to and including the first =, trimmed, so " sid=abc" gives
                // sid=. Items without = are skipped.
                cookieNames.add(item.substring(0, item.indexOf("=") + 1).trim());
            }
        }
        return cookieNames;
    }
}
