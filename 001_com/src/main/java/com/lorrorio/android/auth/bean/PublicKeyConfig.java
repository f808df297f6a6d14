/*
 * Holds a public key, its id and its expiry as Gson deserializes them from the JSON fields named
 * in the SerializedName annotations. getPublicKey can strip the PEM header and footer markers from
 * the key. isPublicKeyExpiry compares the expiry string with the current local time to decide
 * whether the key must be treated as expired.
 */
package com.lorrorio.android.auth.bean;

import android.text.TextUtils;

import com.lorrorio.android.auth.common.Logger;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 获取RSA秘钥
 */
public class PublicKeyConfig extends BaseHttpResult {

    private static final String HEAD_TAG = "-----BEGIN PUBLIC KEY-----";

    private static final String FOOT_TAG = "-----END PUBLIC KEY-----";

    @SerializedName("publickey_expiry")
    private String publicKeyExpiry;

    @SerializedName("publickey")
    private String publicKey;

    @SerializedName("publickey_id")
    private String publicKeyId;

    /**
     * Returns an empty string when no key is set. When isComplete is false, it removes only the
     * BEGIN and END marker text and keeps any line breaks around the key body.
     */
    public String getPublicKey(boolean isComplete) {
        if (TextUtils.isEmpty(publicKey)) {
            return "";
        }
        if (isComplete) {
            return publicKey;
        } else {
            String key = publicKey.replaceAll(HEAD_TAG, "");
            return key.replaceAll(FOOT_TAG, "");
        }
    }

    public String getPublicKeyExpiry() {
        return publicKeyExpiry;
    }

    public String getPublicKeyId() {
        return publicKeyId;
    }

    public boolean isPublicKeyExpiry() {
        String expiryDate = getPublicKeyExpiry();
        // Defaults to expired, so a missing expiry string reports true.
        boolean expiry = true;
        if (TextUtils.isEmpty(expiryDate)) {
            Logger.debugLog("PublicKeyConfig", "----- 公钥到期时间为空 -----");
        } else {
            Date date = new Date();
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            // The comparison is between strings, so it orders times correctly only when the expiry
            // uses the same zero-padded yyyy-MM-dd HH:mm:ss layout. Equal strings give a flag of 0
            // and count as expired.
            int flag = currentTime.compareTo(expiryDate);
            Logger.debugLog("PublicKeyConfig", "RSA加密公钥 :: " + getPublicKey(true));
            Logger.debugLog("PublicKeyConfig", "公钥过期时间 :: " + expiryDate);
            if (flag >= 0) {
                Logger.debugLog("PublicKeyConfig", "公钥已到期, currentTime :: " + currentTime);
            } else {
                Logger.debugLog("PublicKeyConfig", "公钥未到期, currentTime :: " + currentTime);
                expiry = false;
            }
        }
        return expiry;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setPublicKeyExpiry(String publicKeyExpiry) {
        this.publicKeyExpiry = publicKeyExpiry;
    }

    public void setPublicKeyId(String publicKeyId) {
        this.publicKeyId = publicKeyId;
    }

    @Override
    public String toString() {
        return "PublicKeyConfig{" +
                "publicKeyExpiry='" + publicKeyExpiry + '\'' +
                ", publicKey='" + publicKey + '\'' +
                ", publicKeyId='" + publicKeyId + '\'' +
                '}';
    };

}
