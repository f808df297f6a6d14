/*
 * Shows a row of single-character boxes fed by one EditText, moving each typed character into the
 * first empty box. The EditText is emptied after every change, so it only ever carries fresh
 * input, and a delete key press clears the last filled box instead of text. After each change,
 * showBackgrounds restyles the boxes and the listener is told. getTextContent joins the boxes into
 * the code.
 */
package com.cylero.zhyq.app.usercenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylero.zhyq.app.usercenter.R;

/**
 * 验证码输入框：一排 icv_et_number 个格子，每个显示一位；输入满时通知 inputComplete，删除一位时通知 deleteContent
 */
public class IdentifyingCodeView extends RelativeLayout {

    /**
     * Both callbacks run after the boxes have been restyled, so getTextContent already reflects
     * the change.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    /**
     * The one real input field; its text is moved into the boxes and then cleared.
     */
    private EditText et;
    /**
     * One box per character, in left-to-right order; its length is the icv_et_number attribute.
     */
    private TextView[] textViews;
    /**
     * These hold drawable resource ids for the next box to fill, the empty boxes after it, and the
     * filled boxes.
     */
    private int bgFocus;
    private int bgNormal;
    private int bgOver;
    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout at once, so the findViewById calls
        // below can find container_et and et.
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code, this);
        LinearLayout containerEt = (LinearLayout) findViewById(R.id.container_et);
        et = (EditText) findViewById(R.id.et);

        // Each attribute falls back to the default given in its call, for example 6 boxes, 8dp
        // dividers and 16dp black text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IdentifyingCodeView);
        int number = array.getInteger(R.styleable.IdentifyingCodeView_icv_et_number, 6);
        int dividerWidth = array.getDimensionPixelSize(R.styleable.IdentifyingCodeView_icv_et_width, dp(8));
        int divider = array.getResourceId(R.styleable.IdentifyingCodeView_icv_et_divider_drawable, R.drawable.shape_divider_identifying);
        int textColor = array.getColor(R.styleable.IdentifyingCodeView_icv_et_text_color, Color.BLACK);
        // Read as whole pixels and later applied with COMPLEX_UNIT_PX, so the size is not scaled a
        // second time.
        float textSize = array.getDimensionPixelSize(R.styleable.IdentifyingCodeView_icv_et_text_size, dp(16));
        bgFocus = array.getResourceId(R.styleable.IdentifyingCodeView_icv_et_bg_focus, R.drawable.shape_icv_et_bg_focus);
        bgNormal = array.getResourceId(R.styleable.IdentifyingCodeView_icv_et_bg_normal, R.drawable.shape_icv_et_bg_normal);
        bgOver = array.getResourceId(R.styleable.IdentifyingCodeView_icv_et_bg_over, R.drawable.shape_icv_et_bg_over);
        // The values have all been copied out, so the TypedArray can be returned to the pool here.
        array.recycle();

        // A number of 0 gives an empty array, so no boxes show and every typed character is
        // dropped.
        textViews = new TextView[number];
        for (int i = 0; i < number; i++) {
            // A divider goes before every box but the first, so n boxes get n-1 dividers; 6 boxes
            // get 5.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundResource(divider);
                containerEt.addView(line, new LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT));
            }
            TextView textView = new TextView(context);
            textView.setGravity(android.view.Gravity.CENTER);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Zero width with weight 1 shares the width left after the fixed-width dividers
            // equally among the boxes.
            containerEt.addView(textView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            textViews[i] = textView;
        }
        // Styles the still-empty row, which gives the first box the focus background.
        showBackgrounds();

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                // Clearing the EditText below fires this watcher again with empty text, and this
                // return ends that nested call.
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // Because input was read before clearing, each change carries only the new
                // characters, so pasted text of several characters is spread over the boxes as
                // well.
                et.setText("");
                // Each character lands in the first empty box, and once every box is full the rest
                // are dropped. Example: with 6 boxes and 4 filled, pasting 123 puts 1 and 2 in
                // boxes 5 and 6 and drops 3.
                for (char c : input.toCharArray()) {
                    for (TextView textView : textViews) {
                        if (TextUtils.isEmpty(textView.getText())) {
                            textView.setText(String.valueOf(c));
                            break;
                        }
                    }
                }
                showBackgrounds();
                // This runs after every non-empty input, whether or not the last box is filled, so
                // a listener needing a full code compares getTextContent's length with the box
                // count.
                if (inputCompleteListener != null) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
        et.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete is handled; the key-up and every other key fall
                // through and return false.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Scanning from the right clears the last filled box, and because boxes fill
                    // left to right this undoes the latest character.
                    for (int i = textViews.length - 1; i >= 0; i--) {
                        if (!TextUtils.isEmpty(textViews[i].getText())) {
                            textViews[i].setText("");
                            showBackgrounds();
                            if (inputCompleteListener != null) {
                                inputCompleteListener.deleteContent();
                            }
                            // The key is consumed only when a box was cleared; with every box
                            // empty, the event is left to the EditText.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 已输入的格子、下一个要输入的格子、其余格子各用一种背景
     */
    private void showBackgrounds() {
        // Filled boxes get the over background, only the first empty box gets focus, and any later
        // empty box gets normal. Example: with 2 of 6 filled, box 3 gets focus and boxes 4 to 6
        // get normal.
        boolean focusShown = false;
        for (TextView textView : textViews) {
            if (!TextUtils.isEmpty(textView.getText())) {
                textView.setBackgroundResource(bgOver);
            } else if (!focusShown) {
                textView.setBackgroundResource(bgFocus);
                focusShown = true;
            } else {
                textView.setBackgroundResource(bgNormal);
            }
        }
    }

    private int dp(int value) {
        // Scales by the screen density and truncates to an int; at density 2, dp(8) gives 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 已输入的各位连成的验证码
     */
    public String getTextContent() {
        StringBuilder sb = new StringBuilder();
        for (TextView textView : textViews) {
            // Empty boxes add nothing, so a partly filled row yields a shorter string, for example
            // 4 characters from 4 filled boxes.
            sb.append(textView.getText());
        }
        return sb.toString();
    }
}
