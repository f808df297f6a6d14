package com.cylero.zhyq.lib.base.ui.base;

import android.view.View;

/**
 * What a presenter may ask of its screen; BaseActivity and BaseFragment implement it.
 */
public interface IView {
    <V extends View> V getView(int id);

    /**
     * The text of a TextView or EditText.
     */
    String getTextZ(int id);

    void setText(int id, CharSequence text);

    /**
     * The hint of a TextView, "" when it has none.
     */
    String getHint(int id);

    void showLoadDialog();

    void dismissDialog();

    void showMessage(String msg);
}
