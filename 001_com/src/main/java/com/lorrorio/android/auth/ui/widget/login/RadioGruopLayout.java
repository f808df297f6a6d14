/*
 * Keeps a single selection among its RadioButton children in a horizontal row. It makes itself
 * each button's click listener. On a click, it unchecks the button whose id is stored in
 * checkedId, checks the clicked one and reports it to the optional listener. A button that is
 * already checked when added is handled the same way in addView.
 */
package com.lorrorio.android.auth.ui.widget.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 自定义的RadioGroup,需要搭配RadioButton使用
 */
public class RadioGruopLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Holds the id of the last button checked through this layout. It starts at 0, so the -1
     * checks below pass even before any selection.
     */
    private int checkedId;

    private OnRadioCheckedListener listener;

    public RadioGruopLayout(Context context) {
        super(context);
        initView(context);
    }

    public RadioGruopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RadioGruopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * findViewById searches this layout and its children. An id with no matching child, or a view
     * that is not a RadioButton, changes nothing.
     */
    private void setChildChecked(int id, boolean isChecked) {
        View view = findViewById(id);
        if (view != null && view instanceof RadioButton) {
            ((RadioButton) view).setChecked(isChecked);
        }
    }

    /**
     * The id is stored before the listener is told, so a listener that reads the group already
     * sees the new selection.
     */
    private void setCheckedButton(RadioButton view) {
        view.setChecked(true);
        checkedId = view.getId();
        if (listener != null) {
            listener.onRadioChecked(view);
        }
    }

    @Override
    public void addView(View child) {
        // Only this one-argument addView is overridden, so children added through other addView
        // overloads get no click wiring.
        if (child instanceof RadioButton) {
            final RadioButton btn = (RadioButton) child;
            // 点击事件由本布局统一处理
            btn.setOnClickListener(this);

            if (btn.isChecked()) {
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                setCheckedButton(btn);
            }
        }
        super.addView(child);
    }

    @Override
    public void onClick(View view) {
        // Clicking the button that is already checked unchecks and rechecks it, and the listener
        // fires again.
        if (view != null && view instanceof RadioButton) {
            if (checkedId != -1) {
                setChildChecked(checkedId, false);
            }
            setCheckedButton((RadioButton) view);
        }
    }

    /**
     * Clears the click listener of every removed child, whether or not it is a RadioButton.
     */
    @Override
    public void onViewRemoved(View child) {
        // 解除点击监听
        child.setOnClickListener(null);
        super.onViewRemoved(child);
    }

    public void setOnRadioCheckedListener(OnRadioCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnRadioCheckedListener {
        void onRadioChecked(RadioButton radioButton);
    }
}
