/*
 * A popup tip, inflated from layout_auth_tip, that closes on a tap on the OK text or anywhere on
 * the popup view. Its show animation plays the library's default alpha fade together with a
 * rotation about the centre, applied to the popup_anima view.
 */
package com.cylero.zhyq.app.userauth.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cylero.zhyq.app.userauth.R;

import razerdp.basepopup.BasePopupWindow;

public class AuthTipView extends BasePopupWindow implements View.OnClickListener {


    private TextView tv_ok;

    public AuthTipView(Activity context) {
        super(context);

        tv_ok = (TextView) findViewById(R.id.tv_ok);
        setViewClickListener(this, tv_ok);

    }

    @Override
    protected Animation initShowAnimation() {
        // Passing false lets each child keep its own interpolator, so the cycle interpolator
        // applies only to the rotation.
        AnimationSet set = new AnimationSet(false);
        // Rotates between 0 and 15 degrees about the view's centre; CycleInterpolator(5) makes it
        // swing back and forth five times instead of turning once.
        Animation shakeAnima = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, .5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(0);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }


    @Override
    public View getClickToDismissView() {
        //点击本界面任意位置会产生Dismiss事件
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.layout_auth_tip);
    }

    @Override
    public View initAnimaView() {
        // The show animation is applied to this inner view rather than to the whole popup.
        return findViewById(R.id.popup_anima);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_ok:
                // Closes the popup at once, skipping any exit animation.
                dismissWithOutAnima();
                break;
        }
    }
}
