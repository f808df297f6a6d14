/*
 * Result screen shown after a submission. The "tag" intent extra picks which texts appear. The
 * return button then decides where to go by reading back the title text that those branches set.
 * onSuccess and onError only close the loading dialog.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.applysuceed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.ui.activity.loanrecord.LoanRecordActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import net.wequick.small.Small;

public class ApplySuceedActivity extends BaseActivity<ApplySuceedPresenter> implements ApplySuceedContract.View {

    @BindView(R.id.textView2)
    TextView    mTextView2;
    @BindView(R.id.tv_textView3)
    TextView    mTvTextView3;
    @BindView(R.id.btn_return)
    Button      btnReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.a__apply_suceed;
    }

    @Override
    protected ApplySuceedPresenter initPresent() {
        return new ApplySuceedPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, btnReturn);
        // Only two tags change the layout. "BankExchangeActivity" sets the card-change texts.
        // "VerificationCodeActivity" sets the payment texts and renames the button. Any other tag,
        // including the "ss" sent after contract registration, or no tag at all, keeps the
        // layout's own texts.
        String tag = getIntent().getStringExtra("tag");
        if (TextUtils.equals(tag, "BankExchangeActivity")) {
            mTextView2.setText("换卡申请提交成功");
            mTvTextView3.setText("换卡申请提交成功");
        } else if (TextUtils.equals(tag, "VerificationCodeActivity")) {
            mTextView2.setText("支付成功");
            mTvTextView3.setText("恭喜您！您已支付成功");
            btnReturn.setText("返回");
        }
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // The branch is chosen by comparing the shown title, so it matches only the
                // VerificationCodeActivity case. That path opens the "main" bundle through Small
                // and closes all activities. Every other case starts LoanRecordActivity with 1305
                // and finishes only this screen.
                if (TextUtils.equals(mTextView2.getText().toString(), "支付成功")) {
                    Small.openUri("main", this);
                    AppManager.getAppManager().finishAllActivity();
                } else {
                    mPresenter.start2Activity(LoanRecordActivity.class, 1305);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

}
