/*
 * Collects a savings card number, its bank and the reserved phone number for the logged-in user,
 * then hands them to BankCardBindingPresenter to save. One BankCardBindingBean is shared across
 * the whole flow. The card field's focus listener and setData fill it. The bank is written into it
 * either by the presenter callback validateBankCard or by the bank-list screen's result, and
 * getHttpResult exposes it through the contract. The bank picker starts locked, and submitting
 * runs the inherited validator, which on success copies the inputs into the bean before
 * saveBankInfo.
 */
package com.cylero.zhyq.app.usercenter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.usercenter.bean.BankCardBindingBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.ui.activity.backingbanks.BackingBanksActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.bankcardbinding.BankCardBindingContract;
import com.cylero.zhyq.app.usercenter.ui.activity.bankcardbinding.BankCardBindingPresenter;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.MyBandCardEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

/**
 * => 储蓄银行卡绑定
 */
public class BankCardBindingActivity extends BaseActivity<BankCardBindingPresenter> implements BankCardBindingContract.View {

    @Order(1)
    @Verification(message = "请输入银行卡号", message2 = "银行卡号格式错误", types = VerificationType.bankCard)
    @BindView(R.id.tv_bank_card_bank_binding)
    MyBandCardEditText tvBankCardBank;
    @BindView(R.id.iv_bank_card_lock_bank_binding)
    ImageView ivBankCardLockBank;
    @Order(2)
    @Verification(message = "请选择银行卡行", types = VerificationType.text)
    @BindView(R.id.tv_open_bank_bank_binding)
    TextView tvOpenBankBank;
    @BindView(R.id.iv_open_bank_lock_bank_binding)
    ImageView ivOpenBankLockBank;
    @BindView(R.id.ll_open_bank_bank_binding)
    LinearLayout llOpenBankBank;
    @Order(3)
    @Verification(message = "请输入预留手机号", message2 = "手机号格式错误", types = VerificationType.phone)
    @BindView(R.id.tet_bank_phone_bank_binding)
    TelEditText tetBankPhoneBank;
    @BindView(R.id.iv_bank_phone_bank_binding)
    ImageView ivBankPhoneBank;
    @BindView(R.id.tv_availableBank_bank_binding)
    TextView tvAvailableBank;
    @BindView(R.id.btn_bindingBtn_in_bank_binding)
    Button btnBindingBtnInBankBinding;
    @BindView(R.id.tv_requestFocus_bank_binding)
    EditText tvRequestFocusBank;
    @BindView(R.id.tv_titlePrompt)
    TextView tvTitlePrompt;

    protected int getLayoutId() {
        return R.layout.a__bank_card_binding;
    }

    @Override
    protected BankCardBindingPresenter initPresent() {
        return new BankCardBindingPresenter();
    }

    /**
     * Holds the data sent on save; it is created in initEventAndData, so nothing may touch it
     * before that runs.
     */
    private BankCardBindingBean bankCardInfo;
    /**
     * Gates the bank-picker row; it is only changed by lockOpenBankView and always holds the
     * opposite of its argument.
     */
    private boolean isClick;

    /**
     * Runs once at setup, so the listeners and the initial lock apply before any user input.
     */
    protected void initEventAndData() {
        bankCardInfo = new BankCardBindingBean();
        bankCardInfo.setCust_account_name(SPInfoUtil.getUserName());

        // 用户名最后一个字以 * 遮挡
        StringBuilder userName = new StringBuilder(bankCardInfo.getCust_account_name());
        // Masks only the last character, e.g. a three-character name "ABC" becomes "AB*" inside
        // the prompt.
        tvTitlePrompt.setText("请输入 " + userName.replace(userName.length() - 1, userName.length(), "*").toString() + " 本人名下的储蓄银行卡！");

        EventHelper.click(this, new View[]{btnBindingBtnInBankBinding, llOpenBankBank, tvAvailableBank});
        registerMonitor();
        // Starts with the picker disabled, so tapping the bank row does nothing until
        // lockOpenBankView(false) is called.
        lockOpenBankView(true);
    }

    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open_bank_bank_binding:
                // 选择银行卡所在行
                clearAllFocus();
                // The focus is cleared even when the picker is locked, so a card typed just before
                // the tap is still checked by the focus listener.
                if (isClick)
                    mPresenter.start2Activity(BackingBanksActivity.class, 1351, new String[]{"operationType,bind0"});
                break;
            case R.id.btn_bindingBtn_in_bank_binding:
                // 验证信息是否提交
                validator.validate();
                break;
            case R.id.tv_availableBank_bank_binding:
                // 可提现银行卡查询
                mPresenter.start2Activity(BackingBanksActivity.class, 1351, new String[]{"operationType,bind1"});
                break;
        }
    }

    @Override
    public void lockOpenBankView(boolean isLock) {
        // Locking hides the lock icon and keeps the current bank text. Unlocking shows the icon
        // and clears the text, so the user must pick a bank again.
        if (isLock) {
            ivOpenBankLockBank.setVisibility(View.INVISIBLE);
        } else {
            ivOpenBankLockBank.setVisibility(View.VISIBLE);
            tvOpenBankBank.setText("");
        }
        isClick = !isLock;
    }

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored; every message is shown as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        super.dismissDialog();
    }

    @Override
    public void onSuccess() {
        super.dismissDialog();
    }

    @Override
    public void validateBankCard(HttpResult result) {
        // Stores the bank as "value,name", the same comma-joined shape the picker result path
        // uses. The bank is then locked, because the card check has already fixed it.
        bankCardInfo.setCust_openorg(((BankCardVerificationBean) result.getData()).getCust_openorg_value() + "," + ((BankCardVerificationBean) result.getData()).getCust_openorg_name());
        tvOpenBankBank.setText(((BankCardVerificationBean) result.getData()).getCust_openorg_name());
        lockOpenBankView(true);
    }

    @Override
    public HttpResult getHttpResult() {
        // A new wrapper is built on every call, but it always carries the same shared bean, so
        // later edits to the bean show through.
        HttpResult<BankCardBindingBean> httpResult = new HttpResult<>();
        httpResult.setData(bankCardInfo);
        return httpResult;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1307:
                // Refreshes index data when returning from that request; resultCode is not checked
                // on either branch.
                mPresenter.GetIndexInfo();
                break;
            case 1351:   // 选择银行
                // A null intent, for example when the picker closes without a result, leaves both
                // the label and the bean unchanged.
                if (data != null) {
                    tvOpenBankBank.setText(data.getStringExtra("bank_name"));
                    // Saved as "value,name", matching the format validateBankCard writes.
                    bankCardInfo.setCust_openorg(data.getStringExtra("BANK_VAlUE") + "," + data.getStringExtra("bank_name"));
                }
                break;
        }
    }

    public void onValidationSucceeded() {
        // setData must run first so the bean holds the latest field values when saveBankInfo reads
        // it.
        setData();
        mPresenter.saveBankInfo();
    }

    private void setData() {
        // Spaces are stripped so grouped input such as "6222 0000 1234" is stored as
        // "622200001234".
        bankCardInfo.setCust_account(tvBankCardBank.getText().toString().replace(" ", ""));
        bankCardInfo.setCust_mobile(tetBankPhoneBank.getText().toString().replace(" ", ""));
        bankCardInfo.setApply_loan_key(SPInfoUtil.getLoankey());
    }

    private void registerMonitor() {
        // 银行卡焦点改变监听
        tvBankCardBank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Work happens only when the card field loses focus, including when clearAllFocus
                // moves focus away.
                if (!hasFocus) {
                    setData();
                    if (!TextUtils.isEmpty(bankCardInfo.getCust_account())) {
                        // A card number that fails the local check shows a toast and never reaches
                        // the presenter.
                        if (!CommonUtil.checkBankCard(bankCardInfo.getCust_account())) {
                            showMessage("请完善银行卡号", 0);
                        } else if (!bankCardInfo.getCust_account().equals(CommonUtil.get4SP("cardNo", ""))) {
                            mPresenter.validateBankCard(bankCardInfo.getCust_account());
                        }
                    }
                }
            }
        });

        // 银行卡输入框监听
        tvBankCardBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the card field blanks the bank label; the bank stored in the bean is
                // left as it was.
                if (s.toString().length() == 0) {
                    tvOpenBankBank.setText("");
                }
            }
        });
    }


    /**
     * => 清除焦点
     */
    private void clearAllFocus() {
        // Moving focus to this field takes it off the card field, which fires the card focus
        // listener above.
        tvRequestFocusBank.requestFocus();
        // TYPE_NULL stops the holder field from opening a keyboard now that it has focus.
        tvRequestFocusBank.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service lookup may return null, so the keyboard is hidden only when it exists.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


}
