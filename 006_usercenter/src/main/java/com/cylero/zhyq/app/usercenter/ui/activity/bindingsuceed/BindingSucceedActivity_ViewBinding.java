/*
 * Connects BindingSucceedActivity's btnReturn field to the R.id.btn_return Button, and clears that
 * field again on unbind.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;

public class BindingSucceedActivity_ViewBinding implements Unbinder {
    private BindingSucceedActivity target;

    @UiThread
    public BindingSucceedActivity_ViewBinding(BindingSucceedActivity target) {
        // With only the activity given, the button is searched for in the activity window's whole
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindingSucceedActivity_ViewBinding(BindingSucceedActivity target, View source) {
        this.target = target;

        // The lookup is required: it fails when the id is absent or the view is not a Button,
        // rather than leaving the field null.
        target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingSucceedActivity target = this.target;
        // Unbinding works once; target is nulled on the next line, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReturn = null;
    }
}
