package com.cylero.zhyq.lib.base.view.editTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A bank card number input shown in groups of 4 digits: "6222 0212 3456 7890".
 */
public class MyBandCardEditText extends EditText {
    public MyBandCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new SpaceFormatter(4, 8, 12, 16));
    }
}
