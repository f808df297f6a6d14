/*
 * Persists a single string, the public key configuration, in a private SharedPreferences file
 * named Woodle under the key PUBLIC_KEY. Reads return an empty string when nothing has been saved.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static String getPublicKey(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Woodle", Context.MODE_PRIVATE);
        return sharedPreferences.getString("PUBLIC_KEY", "");
    }

    public static void savePublicKey(Context context, String publicKeyConfig) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Woodle", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("PUBLIC_KEY", publicKeyConfig);
        // commit writes synchronously, so the value is already on disk when this method returns.
        editor.commit();
    }
}
