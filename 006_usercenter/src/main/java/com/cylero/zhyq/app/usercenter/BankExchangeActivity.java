/*
 * Lets the user replace a bound card. The existing card appears in a disabled set of views, and a
 * second set with the "1" suffix takes the new card, bank and phone. Setup asks
 * BankExchangePresenter for the current card info. Submitting runs the inherited validator over
 * the suffixed fields only, then calls TDChangeBankCard. The chosen bank comes back from the
 * bank-list screen and is kept on the new bank's label.
 */
package com.cylero.zhyq.app.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.usercenter.bean.BankCardBindingBean;
import com.cylero.zhyq.app.usercenter.ui.activity.backingbanks.BackingBanksActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.bankexchange.BankExchangeContract;
import com.cylero.zhyq.app.usercenter.ui.activity.bankexchange.BankExchangePresenter;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.MyBandCardEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

/**
 * => 银行卡更换
 */
public class BankExchangeActivity extends BaseActivity<BankExchangePresenter> implements BankExchangeContract.View {

    /**
     * The unsuffixed views show the current card and carry no validation annotations, so they are
     * never checked on submit.
     */
    @BindView(R.id.tv_bank_card_bank_binding)
    MyBandCardEditText tvBankCardBank;
    @BindView(R.id.iv_bank_card_lock_bank_binding)
    ImageView ivBankCardLockBank;
    @BindView(R.id.tv_open_bank_bank_binding)
    TextView tvOpenBankBank;
    @BindView(R.id.iv_open_bank_lock_bank_binding)
    ImageView ivOpenBankLockBank;
    @BindView(R.id.ll_open_bank_bank_binding)
    LinearLayout llOpenBankBank;
    @BindView(R.id.tet_bank_phone_bank_binding)
    TelEditText tetBankPhoneBank;
    @Order(1)
    @Verification(message = "请输入银行卡号", message2 = "银行卡号格式错误", types = VerificationType.bankCard)
    @BindView(R.id.tv_bank_card_bank_binding1)
    MyBandCardEditText tvBankCardBank1;
    @Order(2)
    @Verification(message = "请选择银行卡行", types = VerificationType.text)
    @BindView(R.id.tv_open_bank_bank_binding1)
    TextView tvOpenBankBank1;
    @BindView(R.id.iv_open_bank_lock_bank_binding1)
    ImageView ivOpenBankLockBank1;
    @BindView(R.id.ll_open_bank_bank_binding1)
    LinearLayout llOpenBankBank1;
    @Order(3)
    @Verification(message = "请输入预留手机号", message2 = "手机号格式错误", types = VerificationType.phone)
    @BindView(R.id.tet_bank_phone_bank_binding1)
    TelEditText tetBankPhoneBank1;
    @BindView(R.id.iv_bank_card_lock_bank_binding1)
    ImageView ivBankCardLockBank1;
    @BindView(R.id.iv_bank_phone_bank_binding)
    ImageView ivBankPhoneBank;
    @BindView(R.id.tv_availableBank_bank_binding)
    TextView tvAvailableBank;
    @BindView(R.id.btn_bindingBtn_in_bank_binding)
    Button btnBindingBtnInBankBinding;
    @BindView(R.id.tv_requestFocus_bank_binding)
    EditText tvRequestFocusBank;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_bank_exchange_message)
    TextView mTvBankExchangeMessage;

    private BankCardBindingBean bankCardInfo;

    protected int getLayoutId() {
        return R.layout.activity_bank_exchange;
    }

    @Override
    protected BankExchangePresenter initPresent() {
        return new BankExchangePresenter();
    }

    protected void initEventAndData() {
        // The current-card field is made read-only; only the new-card field accepts input.
        tvBankCardBank.setEnabled(false);
        // Only the suffixed bank row is clickable; the unsuffixed row gets no click handling.
        EventHelper.click(this, new View[]{btnBindingBtnInBankBinding, llOpenBankBank1, tvAvailableBank});

        mPresenter.GetTdBankCardInfo();
        // Focus is parked on the holder field so no input field has focus when the screen opens.
        tvRequestFocusBank.requestFocus();
    }

    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bindingBtn_in_bank_binding:
                // 验证信息是否提交
                validator.validate();
                break;
            case R.id.tv_availableBank_bank_binding:
                // 可提现银行卡查询
                mPresenter.start2Activity(BackingBanksActivity.class, 1351, new String[]{"operationType,bind1"});
                break;
            // Unlike the binding screen, this picker has no lock flag and always opens.
            case R.id.ll_open_bank_bank_binding1:
                mPresenter.start2Activity(BackingBanksActivity.class, 1351, new String[]{"operationType,bind0"});
                break;
        }
    }

    public void onValidationSucceeded() {
        // No field values are read here before the presenter is called.
        mPresenter.TDChangeBankCard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1351:   // 选择银行
                // A null intent leaves the new bank's label as it was; resultCode is not checked.
                if (data != null) {
                    tvOpenBankBank1.setText(data.getStringExtra("bank_name"));
                    // The BANK_VAlUE extra is kept as the label's hint, so the chosen bank's name
                    // and value sit together on one view.
                    tvOpenBankBank1.setHint(data.getStringExtra("BANK_VAlUE"));
                }
                break;
        }
    }
}
