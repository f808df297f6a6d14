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
        int start_1 = textBuilder.length();
        builder.setSpan(new AbsoluteSizeSpan(firstSize), 0, start_1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start_2 = textBuilder.length();
        if (TextUtils.isEmpty(secondPart)) {
            textBuilder.append("");
            builder.append("");
        } else {
            textBuilder.append(secondPart);
            builder.append(secondPart);
        }
        int stop_2 = textBuilder.length();
        builder.setSpan(new AbsoluteSizeSpan(secondSize), start_2, stop_2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
