/*
 * Shows the delete icon from the library's drawables as the right compound drawable, but only
 * while the field has focus and holds text. The text watcher and the focus override both recompute
 * that through setClearIconVisible, and onTouchEvent clears the text when a finger lifts inside
 * the icon's strip.
 */
package com.cylero.zhyq.lib.base.view.editTextView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cylero.zhyq.lib.base.R;

/**
 * An EditText that shows a delete button at its right end while it has focus and text; a tap on
 * the button clears the text.
 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = getResources().getDrawable(R.drawable.btn_delete);
        // setCompoundDrawables draws with the drawable's own bounds, so without these intrinsic
        // bounds the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus check keeps a programmatic setText on an unfocused field from showing
                // the icon.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Overridden rather than listened to, so the screens' own focus listeners stay free.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The strip runs from width minus total right padding (icon plus its padding) to width
        // minus plain right padding. For example, with width 300, padding 10 and a 40 wide icon, x
        // from 250 to 290 clears. The null check makes taps there do nothing while the icon is
        // hidden.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // The text watcher then hides the icon.
            setText("");
        }
        // The event still goes to super so focus and cursor handling complete.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
