/*
 * Binds five views of AuthorizedSignatureActivity by id. The single-argument constructor searches
 * the activity's decor view. Each findRequiredViewAsType call throws if the view is missing or has
 * another type, and names the field in its message. unbind nulls the same five fields and clears
 * the stored target. Calling unbind a second time throws IllegalStateException, because the target
 * is already null.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

public class AuthorizedSignatureActivity_ViewBinding implements Unbinder {
    private AuthorizedSignatureActivity target;

    @UiThread
    public AuthorizedSignatureActivity_ViewBinding(AuthorizedSignatureActivity target) {
        // Passing the decor view lets the lookups reach any view in the window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorizedSignatureActivity_ViewBinding(AuthorizedSignatureActivity target, View source) {
        this.target = target;

        // Each assignment stands alone, so the order here need not follow the field declaration
        // order in the activity.
        target.mTvAuthorizedMessage = Utils.findRequiredViewAsType(source, R.id.tv_authorized_message, "field 'mTvAuthorizedMessage'", TextView.class);
        target.mForgetpasswordVerificationcode = Utils.findRequiredViewAsType(source, R.id.forgetpassword_verificationcode, "field 'mForgetpasswordVerificationcode'", ClearEditText.class);
        target.mIdentifySend = Utils.findRequiredViewAsType(source, R.id.identify_send, "field 'mIdentifySend'", TextView.class);
        target.mForgetpasswordVerificationcodeBox = Utils.findRequiredViewAsType(source, R.id.forgetpassword_verificationcode_box, "field 'mForgetpasswordVerificationcodeBox'", LinearLayout.class);
        target.mBtnShouquan = Utils.findRequiredViewAsType(source, R.id.btn_shouquan, "field 'mBtnShouquan'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorizedSignatureActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAuthorizedMessage = null;
        target.mForgetpasswordVerificationcode = null;
        target.mIdentifySend = null;
        target.mForgetpasswordVerificationcodeBox = null;
        target.mBtnShouquan = null;
    }
}
