/*
 * Shows an update prompt that slides in from the bottom and reports each button press to a
 * callback, tagged with an integer flag. show() stores the callback and flag, hides the prompt and
 * its divider when the prompt text is empty, blocks the back key and outside taps, and then opens
 * the popup. While a download runs, the caller switches to beginUpdate() and feeds
 * setProgressBarInfo() and setupdateText(). It finishes with endUpdate(), which restores the
 * button and forces the flag to 1, so the next click reports that value.
 */
package com.cylero.zhyq.app.main.popupwindow;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylero.zhyq.app.main.R;

import razerdp.basepopup.BasePopupWindow;

public class OptionDialog extends BasePopupWindow  implements View.OnClickListener {
    private OptionDialogCallBack callBack;
    private Button button;
    private TextView promptContent;
    private TextView updateText;
    private ProgressBar progressBar;
    private View topLine,bottomLine;
    /**
     * Value passed to the callback on every button click; show() sets it and endUpdate()
     * overwrites it with 1.
     */
    private int flag;
    private TextView titleText;
    /**
     * The button has to be found before bindEvent() runs, because bindEvent() attaches the click
     * listener to that field.
     */
    public OptionDialog(Activity context) {
        super(context);
        button=(Button) findViewById(R.id.btn_update);
        promptContent=(TextView) findViewById(R.id.tv_promptContent);
        titleText=(TextView) findViewById(R.id.tv_title);
        topLine=findViewById(R.id.top_line);
        bottomLine=findViewById(R.id.bottom_line);
        updateText=(TextView) findViewById(R.id.tv_updateInfo);
        progressBar=(ProgressBar) findViewById(R.id.myProgressBar);

        bindEvent();
    }

    public void show(String  titleText, String promptText,String button, OptionDialogCallBack callBack,int flag){
        this.callBack=callBack;
        this.flag=flag;
        // The divider and the prompt share the same empty check, so a null or "" promptText
        // collapses the whole body area.
        bottomLine.setVisibility(TextUtils.isEmpty(promptText) ? View.GONE : View.VISIBLE);
        promptContent.setVisibility(TextUtils.isEmpty(promptText)? View.GONE : View.VISIBLE);
        this.titleText.setText(titleText);
        promptContent.setText(promptText);
        this.button.setText(button);
        // With both switches off, neither the back key nor a tap outside the popup closes it.
        setBackPressEnable(false);
        setDismissWhenTouchOuside(false);
        showPopupWindow();
    }
    /**
     * Replaces the action area with the progress bar and status text; the flag from show() is left
     * unchanged.
     */
    public void beginUpdate(){
        titleText.setText("正在更新");
        promptContent.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        updateText.setVisibility(View.VISIBLE);
    }
    public void endUpdate(){
        titleText.setText("更新完成");
        promptContent.setVisibility(View.VISIBLE);
        promptContent.setText("程序更新完毕，重启APP后生效");
        bottomLine.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        button.setText("立即重启");
        // Overrides whatever flag show() received, so a click on the restart button reports 1 to
        // the callback.
        flag=1;
    }
    //设置进度条进度
    public void setProgressBarInfo(int upProgress){
        progressBar.setProgress(upProgress);
    }
    //设置dialog 描述
    public void setupdateText(String upText){
        updateText.setText(upText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update:
                // show() must have run first, because callBack stays null until then.
                callBack.popBtnClick(flag);
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {

        // No view Animation is supplied here; the entrance comes from the Animator returned by
        // initShowAnimator().
        return null;
    }

    private void bindEvent(){
        button.setOnClickListener(this);
    }

    public interface OptionDialogCallBack{
        void popBtnClick(int flag);
    }

    @Override
    public Animator initShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public View getClickToDismissView() {
        // Returning null names no view as a tap-to-dismiss area.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.p__option_dialog,null);
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.popup_anima);
    }
    @Override
    public Animator initExitAnimator() {
        // The exit runs two animators together on the popup_anima view: a 250-pixel slide down
        // over 400 ms and a fade from 1.0 to 0.4 alpha over 375 ms. Below HONEYCOMB the method
        // returns null, and when that view is missing it returns an empty set.
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            set = new AnimatorSet();
            if (initAnimaView() != null) {
                set.playTogether(
                        ObjectAnimator.ofFloat(initAnimaView(), "translationY", 0, 250F).setDuration(400),
                        ObjectAnimator.ofFloat(initAnimaView(), "alpha", 1.0f, 0.4f).setDuration(375)
                );
            }
        }
        return set;
    }

}
