/*
 * Rewrites the text after each edit: strips spaces, puts one before each break index counted on
 * the bare characters, and moves the cursor to the end. Breaks must ascend. With breaks 3 and 7,
 * "13800138000" becomes "138 0013 8000".
 */
package com.cylero.zhyq.lib.base.view.editTextView;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

/**
 * Keeps a text as its characters with a space before each of the given positions (counted
 * without spaces), the cursor at the end.
 */
class SpaceFormatter implements TextWatcher {
    private final int[] mBreaks;
    /**
     * Set around s.replace, which fires afterTextChanged again.
     */
    private boolean mFormatting;

    SpaceFormatter(int... breaks) {
        mBreaks = breaks;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        String plain = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        for (int i = 0; i < plain.length(); i++) {
            // A break at or past the length adds nothing, so no trailing space appears.
            if (next < mBreaks.length && i == mBreaks[next]) {
                formatted.append(' ');
                next++;
            }
            formatted.append(plain.charAt(i));
        }
        // A deleted space differs from the rebuilt text, so it comes back. Already formatted text
        // is left alone and keeps its cursor.
        if (!formatted.toString().equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
            Selection.setSelection(s, s.length());
        }
    }
}
