/*
 * Small view and text helpers. They cover pixel conversion, turning an amount in cents into a
 * decimal string, one reusable centered toast, masking of phone numbers, emails and other
 * identifiers, and decoding Base64 image data.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.Toast;

public class UiUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float px = dp * (context.getResources().getDisplayMetrics().density);
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (px + 0.5f);
    }

    // Inserts a decimal point before the last two digits (amount given in cents)
    public static String formatAmount(String price) {
        try {
            // Text that does not parse as a number, and any value equal to zero such as 000, gives
            // 0.
            if (Double.parseDouble(price) == 0) {
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }

        String result;
        if (price.length() == 1) {
            // One digit becomes hundredths, so 5 gives 0.05; two digits give 0.42 from 42.
            result = "0.0" + price;
        } else if (price.length() == 2) {
            result = "0." + price;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < price.length(); i++) {
                stringBuffer.append(price.charAt(i));
                // The point goes after index length minus 3, so 12345 yields 123.45.
                if ((price.length() - 3) == i) {
                    stringBuffer.append(".");
                }
            }
            return stringBuffer.toString();
        }
        return result;
    }

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (!TextUtils.isEmpty(message)) {
            // Cancelling the previous toast leaves only the latest message on screen. Empty
            // messages are ignored.
            if (toast != null) {
                toast.cancel();
            }
            toast = null;
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static String maskSensitiveText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        StringBuilder maskedBuilder = new StringBuilder();
        if (text.contains("@")) {
            String[] textArray = text.split("@", -1);
            maskedBuilder.append(maskSensitiveText(textArray[0]));
            maskedBuilder.append("@" + textArray[1]);
        } else if (text.startsWith("1") && text.length() == 11) { // 手机号特殊处理
            // Keeps the first three and last four digits, so 13812345678 gives 138****5678.
            for (int i = 0; i < text.length(); i++) {
                if (i > 2 && i < text.length() - 4) {
                    maskedBuilder.append("*");
                } else {
                    maskedBuilder.append(text.charAt(i));
                }
            }
        } else {
            int length = text.length();
            if (length == 1) {
                // A single character gets a trailing star; two characters keep the first and
                // replace the second with a star, so ab gives a*.
                maskedBuilder.append(text + "*");
            } else if (length == 2) {
                maskedBuilder.append(text.toCharArray()[0] + "*");
            } else if (length > 2 && length < 6) {
                // Three to five characters keep the first and last, so abcd gives a**d.
                maskedBuilder.append(text.toCharArray()[0]);
                for (int i = 0; i < length - 2; i++) {
                    maskedBuilder.append("*");
                }
                maskedBuilder.append(text.toCharArray()[text.length() - 1]);
            } else {
                for (int i = 0; i < length; i++) {
                    // Six or more characters keep the first three and last two, so abcdefgh gives
                    // abc***gh.
                    if (i > 2 && i < length - 2) {
                        maskedBuilder.append("*");
                    } else {
                        maskedBuilder.append(text.charAt(i));
                    }
                }
            }
        }

        return maskedBuilder.toString();
    }

    public static Bitmap decodeBase64Bitmap(String base64Bitmap) {
        byte[] base64Bytes = Base64.decode(base64Bitmap, Base64.NO_WRAP);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(base64Bytes, 0, base64Bytes.length);
    }
}
