package com.cylero.zhyq.lib.base.view.editTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A phone number input shown in groups of 3-4-4 digits: "138 0013 8000".
 */
public class TelEditText extends EditText {
    public TelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SpaceFormatter(3, 7));
    }
}
