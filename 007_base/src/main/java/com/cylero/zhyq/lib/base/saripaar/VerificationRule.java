/*
 * Checks a text field against each VerificationType on its annotation. Null or blank text fails
 * first; otherwise spaces are removed and every listed type must pass. isValid records whether the
 * text was empty and getMessage reads that record, so getMessage has to follow isValid for the
 * same field.
 */
package com.cylero.zhyq.lib.base.saripaar;

import android.content.Context;

import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Checks a {@link Verification} field; getMessage tells which of its two messages applies.
 */
public class VerificationRule extends AnnotationRule<Verification, String> {
    /**
     * State shared by isValid and getMessage; it holds only the result of the latest check.
     */
    private boolean mEmpty;

    protected VerificationRule(Verification verification) {
        super(verification);
    }

    @Override
    public boolean isValid(String text) {
        mEmpty = text == null || text.trim().isEmpty();
        if (mEmpty) {
            return false;
        }
        // Only plain spaces are removed, so 1234 5678 is checked as 12345678.
        String value = text.replace(" ", "");
        for (VerificationType type : mRuleAnnotation.types()) {
            if (!fits(type, value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String getMessage(Context context) {
        return mEmpty ? mRuleAnnotation.message() : mRuleAnnotation.message2();
    }

    private static boolean fits(VerificationType type, String value) {
        switch (type) {
            case phone:
                return CommonUtil.checkPhone(value);
            case password:
                // Length is counted after spaces are removed, so "ab cdef" passes with 6
                // characters.
                return value.length() >= 6 && value.length() <= 16;
            case bankCard:
                return CommonUtil.checkBankCard(value);
            case phoneMobile:
                return CommonUtil.checkPhone(value) || value.matches("0\\d{2,3}-?\\d{7,8}");
            case name:
                // One or more runs of Chinese characters joined by middle dots, at least 2
                // characters in all, dots included.
                return value.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*") && value.length() >= 2;
            case idCard:
                // Either 15 digits, or 17 digits followed by a digit or an X in either case;
                // matches requires the whole value to fit.
                return value.matches("\\d{15}|\\d{17}[\\dXx]");
            default:
                // text, and any other type, adds no check beyond being filled in.
                return true;
        }
    }
}
