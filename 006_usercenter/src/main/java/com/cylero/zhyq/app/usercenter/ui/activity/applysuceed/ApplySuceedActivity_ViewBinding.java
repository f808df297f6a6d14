/*
 * Binds the three annotated views of ApplySuceedActivity by id. Each findRequiredViewAsType call
 * throws if the view is missing or has another type, and names the field in its message. unbind
 * nulls the same three fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.applysuceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;

public class ApplySuceedActivity_ViewBinding implements Unbinder {
    private ApplySuceedActivity target;

    @UiThread
    public ApplySuceedActivity_ViewBinding(ApplySuceedActivity target) {
        // Passing the decor view lets the lookups reach any view in the activity's window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplySuceedActivity_ViewBinding(ApplySuceedActivity target, View source) {
        this.target = target;

        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
        target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTextView2'", TextView.class);
        target.mTvTextView3 = Utils.findRequiredViewAsType(source, R.id.tv_textView3, "field 'mTvTextView3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplySuceedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReturn = null;
        target.mTextView2 = null;
        target.mTvTextView3 = null;
    }
}
