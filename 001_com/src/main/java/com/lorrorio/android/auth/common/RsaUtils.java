/*
 * Encrypts bytes with an RSA public key given as Base64 X.509 text, using PKCS#1 v1.5 padding.
 * Both parsing and encryption return null instead of throwing when anything fails.
 */
package com.lorrorio.android.auth.common;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    public static PublicKey parsePublicKey(String publicKeyString) {
        PublicKey publicKey = null;
        try {
            byte[] keyBytes = Base64.decode(publicKeyString, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    public static byte[] encryptWithKeyString(byte[] plainBytes, String publicKeyString) {
        // A key string that cannot be parsed gives a null key, so the encryption that follows
        // fails and returns null.
        return encrypt(plainBytes, parsePublicKey(publicKeyString));
    }

    public static byte[] encrypt(byte[] plainBytes, PublicKey publicKey) {
        byte[] cipherText = null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11, which is
            // 245 bytes for a 2048-bit key. Longer input fails here, and the method returns null.
            cipherText = cipher.doFinal(plainBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }
}
