/*
 * Two-button confirmation popup built on BasePopupWindow. The constructor looks up the title,
 * message, divider and button views and sets this object as the click listener on both buttons. A
 * caller passes the texts, a callback and a flag to show. The flag is stored and passed back
 * unchanged, so one callback can tell several dialogs apart. A button press reports 0 for left or
 * 1 for right, then dismisses the popup. Entry slides in from the bottom, and exit moves the
 * animated container down while fading it.
 */
package com.cylero.zhyq.app.usercenter.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.cylero.zhyq.app.usercenter.R;

import razerdp.basepopup.BasePopupWindow;

public class OptionDialog extends BasePopupWindow implements View.OnClickListener {

    private Button leftButton;
    private Button rightButton;

    public interface OptionDialogCallBack {

        void popBtnClick(int which,int flag);
    }

    private OptionDialogCallBack callBack;
    private TextView promptContent;
    private TextView titleText;
    private View topLine;
    private View            bottomLine;
    /**
     * Caller-supplied tag. It is overwritten on every show and passed back as the second argument
     * of popBtnClick.
     */
    private int flag;

    public OptionDialog(Activity context) {
        super(context);
        // The lookups come after super(context), because findViewById here searches the popup view
        // that onCreatePopupView inflates from p__option_dialog.
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
        promptContent = (TextView) findViewById(R.id.tv_promptContent);
        titleText = (TextView) findViewById(R.id.tv_title);
        topLine= findViewById(R.id.top_line);
        bottomLine = findViewById(R.id.bottom_line);
        bindEvent();
    }

    public void show(String title, String msg, String left, String right, OptionDialogCallBack callBacks,int flag) {
        this.callBack = callBacks;
        this.flag = flag;
        // An empty or null msg hides both the message text and its divider, leaving a dialog with
        // only a title and buttons. The title and button texts are set whatever their values.
        bottomLine.setVisibility(TextUtils.isEmpty(msg)?View.GONE:View.VISIBLE);
        promptContent.setVisibility(TextUtils.isEmpty(msg)?View.GONE:View.VISIBLE);
        titleText.setText(title);
        promptContent.setText(msg);
        leftButton.setText(left);
        rightButton.setText(right);
        showPopupWindow();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    private void bindEvent() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public Animator initShowAnimator() {
        return  getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {

        return LayoutInflater.from(getContext()).inflate(R.layout.p__option_dialog, null);
    }

    @Override
    public View initAnimaView() {
        return  findViewById(R.id.popup_anima);
    }

    @Override
    public Animator initExitAnimator() {
        // Exit animation: translationY goes from 0 to 250 over 400 ms, played together with alpha
        // going from 1 to 0.4 over 375 ms. If initAnimaView finds no popup_anima view, an empty
        // AnimatorSet is returned. Below API 11, null is returned.
        AnimatorSet resultAnimator = null;
        if(Build.VERSION.SDK_INT >= 11) {
            resultAnimator = new AnimatorSet();
            if(initAnimaView() != null) {
                ObjectAnimator oa = ObjectAnimator.ofFloat(this.initAnimaView(), "translationY", new float[]{0.0F, 250.0F});
                ObjectAnimator oaz = ObjectAnimator.ofFloat(initAnimaView(),"alpha",new float[]{1.0F, 0.4F});
                resultAnimator.playTogether(new Animator[]{oa.setDuration(400L),oaz.setDuration(375L)});
            }
        }
        return resultAnimator;
    }

    @Override
    public void onClick(View v) {
        // The first argument is 0 for the left button and 1 for the right one. Any other id skips
        // the callback.
        switch (v.getId()) {
            case R.id.btn_left:
                callBack.popBtnClick(0,flag);
                break;
            case R.id.btn_right:
                callBack.popBtnClick(1,flag);
                break;
        }
        // Runs after the callback for every click, whichever view was clicked.
        dismissWithOutAnima();
    }
}
