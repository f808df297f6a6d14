/*
 * Builds one login form row from an Items config: a label, an input box with a hint and optional
 * password masking, and an optional choice widget. Each text change is written into the Items
 * value through the TextWatcher callbacks, so the Items object always holds the current input.
 * More than three options inflate a SpinnerFrame from a stub; two or three inflate a
 * RadioGruopLayout of RadioButtons; one option's label replaces the item label. Picking an option
 * updates the label and the Options checked flags.
 */
package com.lorrorio.android.auth.ui.widget.login;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.login.Items;
import com.lorrorio.android.auth.bean.login.Options;
import com.lanrovan.android.spinnerframe.SpinnerFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录输入项布局
 */
public class InputLayout extends LinearLayout implements TextWatcher {

    private Context  context;
    private TextView labelView;
    private EditText valueEdit;
    private Items    items;

    public InputLayout(Context context) {
        super(context);
        initView(context);
    }

    public InputLayout(Context context, Items items) {
        super(context);
        initView(context);
        setInputConfig(items);
    }

    /**
     * 转换label(两个字符的label中间插入空格)
     *
     * @param label
     * @return
     */
    private String formatLabel(String label) {
        // A null or empty label becomes "". A two-character label gets the lorrorio_space string
        // between its characters, so "AB" becomes "A" + space + "B". Labels of one, three or more
        // characters pass through unchanged.
        if (TextUtils.isEmpty(label)) {
            label = "";
        } else if (1 != label.length() && label.length() <= 2) {
            StringBuilder builder = new StringBuilder(label.substring(0, 1));
            builder.append(getResources().getString(R.string.lorrorio_space));
            builder.append(label.substring(1));
            label = builder.toString();
        }
        return label;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.lorrorio_view_login_input_normal_view, this);
        labelView = (TextView) findViewById(R.id.TextView_Input_Name);
        valueEdit = (EditText) findViewById(R.id.EditText_Input_Value);
        // 添加监听器
        valueEdit.addTextChangedListener(this);
    }

    /**
     * The stub is replaced once it is inflated, so this should run at most once per row. The
     * listener is set before the buttons are added, so adding the checked first button fires it
     * and the label starts as the first option's label.
     */
    private void initRadioGroup(List<Options> options) {
        // 延迟加载三个或者两个options的控件
        ViewStub stub = ((ViewStub) findViewById(R.id.ViewStub_Radio_Group));
        View inflated = stub.inflate();
        RadioGruopLayout groupLayout = (RadioGruopLayout) inflated.findViewById(R.id.RadioGruopLayout);
        groupLayout.setOnRadioCheckedListener(new RadioGruopLayout.OnRadioCheckedListener() {
            @Override
            public void onRadioChecked(RadioButton radioButton) {
                labelView.setText(formatLabel(radioButton.getLabel()));
            }
        });
        // Only the first option is checked, which also sets its Options flag. The flags of the
        // other options are left as they were.
        boolean isChecked = true;
        for (Options op : options) {
            RadioButton button = new RadioButton(context, op);
            if (isChecked) {
                button.setChecked(isChecked);
                isChecked = false;
            }
            groupLayout.addView(button);
        }
    }

    /**
     * Item positions match options indexes because labels is built from options in the same order.
     * No option is marked checked here until the user picks one.
     */
    private void initSpinner(final List<Options> options) {
        // 使用自定义的spinner
        ViewStub stub = ((ViewStub) findViewById(R.id.ViewStub_Spinner_Frame));
        View inflated = stub.inflate();
        SpinnerFrame spinnerFrame = (SpinnerFrame) inflated.findViewById(R.id.SpinnerFrame);
        spinnerFrame.setOnSpinnerItemClickListener(new SpinnerFrame.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(String selectedItem, int position) {
                // 先将items中的数据全部设置为非选中状态,再单独设置某一个item为选中状态
                for (Options op : options) {
                    op.setChecked(false);
                }
                Options op = options.get(position);
                op.setChecked(true);
                // 选择改变label值
                labelView.setText(formatLabel(op.getLabel()));
            }
        });
        List<String> labels = new ArrayList<>();
        for (Options op : options) {
            labels.add(op.getLabel());
        }
        spinnerFrame.setData(labels);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 设置输入框的值
        if (items != null) {
            // Does nothing while no Items is set, as after the one-argument constructor.
            items.setValue(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Nothing
    }

    /**
     * 设置输入显示
     *
     * @param items
     */
    public void setInputConfig(Items items) {
        // A null items leaves the row unchanged. The kept reference is the one later text changes
        // write into.
        if (items != null) {
            this.items = items;
            labelView.setText(formatLabel(items.getLabel()));
            valueEdit.setHint(items.getHint());
            // 如果是密码输入，隐藏输入内容
            if ("password".equals(items.getName())) {
                valueEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            List<Options> options = items.getOptions();
            if (options != null && !options.isEmpty()) {
                // For example, 4 options give a spinner, 2 or 3 give radio buttons, and 1 gives
                // only the label change.
                if (options.size() > 3) {
                    initSpinner(options);
                } else if (options.size() > 1) {
                    initRadioGroup(options);
                } else {
                    // 如果options数量为1,则直接显示item中的options第一条数据
                    labelView.setText(formatLabel(options.get(0).getLabel()));
                }
            }
        }
    }
}
