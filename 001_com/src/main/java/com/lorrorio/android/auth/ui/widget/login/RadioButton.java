/*
 * Wraps a platform radio button from a fixed layout and binds it to one Options object. Checking
 * it updates its own flag, the Options checked flag and the inner button together. setOptions must
 * run before getLabel, setChecked or toggle, since they all read options. The view id comes from
 * the option value's hash, which lets RadioGruopLayout find the button by id.
 */
package com.lorrorio.android.auth.ui.widget.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.login.Options;

/**
 * 自定义RadioButton
 */
public class RadioButton extends FrameLayout implements Checkable {

    private android.widget.RadioButton radioButton;
    private Options     options;
    private boolean     checked;

    public RadioButton(Context context) {
        super(context);
        initView(context);
    }

    public RadioButton(Context context, Options options) {
        super(context);
        initView(context);
        setOptions(options);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lorrorio_view_login_custom_radio_button, this);
        radioButton = (android.widget.RadioButton) findViewById(R.id.RadioButton_Value);
        // The weight of 1 makes the buttons share the row's spare width equally inside a
        // horizontal LinearLayout.
        setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
    }

    public String getLabel() {
        return options.getLabel();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The order keeps all three states in step: the field, then the Options flag, then the
        // visible button.
        this.checked = checked;
        options.setChecked(this.checked);
        radioButton.setChecked(this.checked);
        refreshDrawableState();
    }

    /**
     * 必须要设置setOptions
     *
     * @param options
     */
    public void setOptions(Options options) {
        this.options = options;
        // Options with equal values get the same id, and a findViewById for that id then returns
        // only the first matching button.
        setId(Math.abs(this.options.getValue().hashCode()));
        radioButton.setText(this.options.getLabel());
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
