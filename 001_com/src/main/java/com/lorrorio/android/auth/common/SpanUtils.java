/*
 * Joins two strings into one styled text, giving each part its own absolute text size in pixels.
 */
package com.lorrorio.android.auth.common;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class SpanUtils {
    public static SpannableStringBuilder buildSizedText(String firstPart, String secondPart, int firstSize, int secondSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StringBuilder textBuilder = new StringBuilder();

        if (TextUtils.isEmpty(firstPart)) {
            textBuilder.append("");
            builder.append("");
        } else {
            textBuilder.append(firstPart);
            builder.append(firstPart);
        }
        // textBuilder mirrors the characters appended to builder, so the span offsets can be read
        // from its length. For example, 12 and .50 give the spans [0,2) and [2,5).
        int firstEnd = textBuilder.length();
        // EXCLUSIVE_EXCLUSIVE stops text inserted later at either edge from taking this size.
        builder.setSpan(new AbsoluteSizeSpan(firstSize), 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int secondStart = textBuilder.length();
        if (TextUtils.isEmpty(secondPart)) {
            textBuilder.append("");
            builder.append("");
        } else {
            textBuilder.append(secondPart);
            builder.append(secondPart);
        }
        int secondEnd = textBuilder.length();
        builder.setSpan(new AbsoluteSizeSpan(secondSize), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
