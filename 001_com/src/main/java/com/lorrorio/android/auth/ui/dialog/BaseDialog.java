/*
 * Builds a styled dialog shell whose body is swapped in through setBodyView and whose button bar
 * is picked once, at construction, from buttonMode. Button clicks go through onClick to the
 * optional cancel or confirm listener. The dialog never dismisses itself, so each listener decides
 * whether it closes. inputListener is only stored here, and subclasses call it with the values
 * they collect.
 */
package com.lorrorio.android.auth.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorio.android.auth.R;

public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * 2 inflates the cancel-and-OK bar and 1 inflates the OK-only bar. Any other value inflates
     * neither, which leaves both button fields null.
     */
    private int buttonMode;

    private TextView titleView;
    private TextView cancelButton;
    private TextView okButton;
    private LinearLayout contentLayout;

    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    protected OnInputListener inputListener;

    public BaseDialog(Context context, int buttonMode) {
        super(context, R.style.LorroRioBaseDialog);
        setContentView(R.layout.lorrorio_view_base_dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        this.buttonMode = buttonMode;
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.TextView_Title);
        contentLayout = (LinearLayout) findViewById(R.id.LinearLayout_Content);
        // Each ViewStub can be inflated only once, so this choice is made only from the
        // constructor.
        if (buttonMode == 2) {
            ViewStub stub2 = (ViewStub) findViewById(R.id.ViewStub_Double_Button);
            View layout2 = stub2.inflate();
            cancelButton = (TextView) layout2.findViewById(R.id.TextView_Cancel_Button);
            okButton = (TextView) layout2.findViewById(R.id.TextView_Ok_Button);
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);
        } else if (buttonMode == 1) {
            ViewStub stub1 = (ViewStub) findViewById(R.id.ViewStub_Single_Button);
            View layout1 = stub1.inflate();
            okButton = (TextView) layout1.findViewById(R.id.TextView_Ok_Button);
            okButton.setOnClickListener(this);
        }
    }

    /**
     * The container is cleared first, so calling this again replaces the body instead of stacking
     * views.
     */
    public void setBodyView(View bodyView) {
        contentLayout.removeAllViews();
        contentLayout.addView(bodyView);
    }

    public void setCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitleVisible(true);
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleVisible(true);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.TextView_Cancel_Button) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        } else if (id == R.id.TextView_Ok_Button) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        }
    }

    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    public interface OnConfirmListener {
        void onConfirm(BaseDialog dialog);
    }

    /**
     * verifyType names the kind of check. The code the dialog does not collect is passed as an
     * empty string.
     */
    public interface OnInputListener {
        void onInput(String verifyType, String mobileCode, String pictureCode);
    }
}
