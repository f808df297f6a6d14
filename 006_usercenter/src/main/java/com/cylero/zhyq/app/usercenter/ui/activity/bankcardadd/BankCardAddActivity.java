/*
 * Form for adding a debit card: card number, opening bank, reserved phone and SMS code, all
 * gathered into one BankCardInfo that is handed out through getHttpResult. Leaving the card number
 * field sends the number to the presenter for checking, and the reply fills in and locks the bank
 * name. Otherwise the bank can be picked from BackingBanksActivity, which returns it under request
 * code 1351. timing, called from outside this class, runs a 60-second resend countdown on the code
 * button. The add button runs the annotated field checks; on success the fields are copied into
 * BankCardInfo and saveBankInfo is called.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.ui.activity.backingbanks.BackingBanksActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;
import com.cylero.zhyq.lib.base.view.editTextView.MyBandCardEditText;
import com.cylero.zhyq.lib.base.view.editTextView.TelEditText;

/**
 * 添加储蓄卡选择银行界面  应该先填写卡信息 然后进行银行转换
 */

public class BankCardAddActivity extends BaseActivity<BankCardAddPresenter> implements BankCardAddContract.View {
    @Order(1)
    @Verification(message = "请输入银行卡号", message2 = "银行卡号格式错误", types = VerificationType.bankCard)
    @BindView(R.id.tv_bank_card_bank_add)
    MyBandCardEditText tvBankCardBank;
    @BindView(R.id.iv_bank_card_lock_bank_add)
    ImageView          ivBankCardLockBank;
    @Order(2)
    @Verification(message = "请选择银行卡行", types = VerificationType.text)
    @BindView(R.id.tv_open_bank_bank_add)
    TextView           tvOpenBankBank;
    @BindView(R.id.iv_open_bank_lock_bank_add)
    ImageView          ivOpenBankLockBank;
    @BindView(R.id.ll_open_bank_bank_add)
    LinearLayout       llOpenBankBank;
    @Order(3)
    @Verification(message = "请输入预留手机号", message2 = "手机号格式错误", types = VerificationType.phone)
    @BindView(R.id.tet_bank_phone_bank_add)
    TelEditText        tetBankPhoneBank;
    @BindView(R.id.iv_bank_phone_bank_add)
    ImageView          ivBankPhoneBank;
    @BindView(R.id.btn_addBtn_in_bank_add)
    Button             btnAddBtnInBankAdd;
    @BindView(R.id.tv_requestFocus_bank_add)
    EditText           tvRequestFocusBank;
    @BindView(R.id.tv_availableBank_bank_add)
    TextView tvAvailableBank;
    @BindView(R.id.tv_titlePrompt)
    TextView tvTitlePrompt;
    @Order(4)
    @Verification(message = "请填写验证码", types = VerificationType.text)
    @BindView(R.id.et_register_verificationcode)
    ClearEditText mEtRegisterVerificationcode;
    //验证码
    @BindView(R.id.identify_send)
    TextView mIdentifySend;
    /**
     * Seconds left in the resend countdown; 60 also marks that no countdown is running.
     */
    public  int     time = 60;
    private Handler handler;
    /**
     * Gates manual bank selection; only lockOpenBankView sets it, always to the opposite of its
     * argument.
     */
    private boolean isClick;

    @Override
    protected int getLayoutId() {
        return R.layout.a__bank_card_add;
    }

    @Override
    protected BankCardAddPresenter initPresent() {
        return new BankCardAddPresenter();
    }

    /**
     * Shared form state: filled by initEventAndData, setData, validateBankCard and
     * onActivityResult, and handed out by getHttpResult.
     */
    private BankCardInfo bankCardInfo;

    @Override
    protected void initEventAndData() {
        bankCardInfo = new BankCardInfo();
        // The name comes from the stored user_name value, with an empty default; setData later
        // overwrites it with SPInfoUtil.getUserName().
        String user_name = (String) CommonUtil.get4SP("user_name", "");
        bankCardInfo.setCust_name(user_name);
        StringBuilder builder = new StringBuilder(bankCardInfo.getCust_name());
        // The literal 您 is shown as it is; any other name has its last character masked, so ABC
        // becomes AB*.
        if (TextUtils.equals(builder, "您")) {
            tvTitlePrompt.setText("请输入 " + builder.toString() + " 本人名下的储蓄银行卡！");
        } else
            tvTitlePrompt.setText("请输入 " + builder.replace(builder.length() - 1, builder.length(), "*").toString() + " 本人名下的储蓄银行卡！");
        EventHelper.click(this, tvAvailableBank, btnAddBtnInBankAdd, llOpenBankBank,mIdentifySend);
        registerMonitor();
        // Starts locked, so the bank row ignores taps until lockOpenBankView(false) is called.
        lockOpenBankView(true);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open_bank_bank_add://选择开户行
                // Moving focus away first makes the card field lose focus, which fires its check
                // in registerMonitor before the bank picker opens.
                clearAllFocus();
                if (isClick) {
                    // The argument ends in 0 here and in 1 for the view-only list below.
                    // BackingBanksActivity loads the DC list for types containing add, and returns
                    // a tapped bank only for types containing 0.
                    mPresenter.start2Activity(BackingBanksActivity.class, 1351, "operationType,add" + "0");
                }
                break;
            case R.id.btn_addBtn_in_bank_add:
                // Runs the annotated checks; success continues in onValidationSucceeded.
                validator.validate();
                break;
            case R.id.tv_availableBank_bank_add://查看可用银行列表
                mPresenter.start2Activity(BackingBanksActivity.class, 1351, "operationType,add" + "1");
                break;
            case R.id.identify_send: //验证码
                // A null or empty requestno on the presenter means a new code is requested;
                // otherwise the existing request is resent.
                if (TextUtils.isEmpty(mPresenter.requestno)) {
                    mPresenter.getPhoneCode();
                } else {
                    mPresenter.BindCardResendSMS();
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param isLock true 隐藏锁图标且不允许手动选择开户行 false 显示锁图标、清空开户行并允许手动选择
     */
    @Override
    public void lockOpenBankView(boolean isLock) {
        if (isLock) {
            ivOpenBankLockBank.setVisibility(View.INVISIBLE);
        } else {
            ivOpenBankLockBank.setVisibility(View.VISIBLE);
            // Unlocking also clears the shown bank name, so a bank detected earlier is not kept on
            // screen.
            tvOpenBankBank.setText("");
        }
        isClick = !isLock;
    }

    @Override
    public void showMessage(String info, final int state) {
        ToastUtil.showToast(info, ToastUtil.PromptType.warning);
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
    public void validateBankCard(HttpResult httpResult) {
        // The data is cast to a single BankCardVerificationBean. Its code and name are stored and
        // shown, and the row is locked again so the detected bank can't be changed by hand.
        bankCardInfo.setBank_code(((BankCardVerificationBean) httpResult.getData()).getBank_code());
        bankCardInfo.setBank_name(((BankCardVerificationBean) httpResult.getData()).getBank_name());
        tvOpenBankBank.setText(bankCardInfo.getBank_name());
        lockOpenBankView(true);
    }

    @Override
    public HttpResult getHttpResult() {
        // Wraps the same bankCardInfo instance, not a copy, so later edits to the form state show
        // through it.
        HttpResult<BankCardInfo> bankCardInfoHttpResult = new HttpResult<BankCardInfo>();
        bankCardInfoHttpResult.setData(bankCardInfo);
        return bankCardInfoHttpResult;
    }

    /**
     * 检查银行卡号、开户行、手机号是否均已填写
     */
    @Override
    public boolean checkSingleParam() {
        // Spaces are stripped before each check. The checks run in order and stop at the first
        // failing field, so at most one toast appears.
        boolean isRight = false;
        if (!CommonUtil.judgeNull(tvBankCardBank.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("银行卡号不能为空");
        } else if (!CommonUtil.judgeNull(tvOpenBankBank.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("请选择银行卡行");
        } else if (!CommonUtil.judgeNull(tetBankPhoneBank.getText().toString().trim().replace(" ", ""))) {
            ToastUtil.showToast("手机号不能为空");
        } else {
            isRight = true;
        }
        return isRight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of the picker without a selection delivers null data, which leaves the form
        // unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Only the request code is checked; BackingBanksActivity answers with result code 1304
            // and the bank_name and bank_code extras.
            case 1351:
                tvOpenBankBank.setText(data.getStringExtra("bank_name"));
                bankCardInfo.setBank_name(data.getStringExtra("bank_name"));
                bankCardInfo.setBank_code(data.getStringExtra("bank_code"));
                break;
            default:
                break;
        }

    }

    @Override
    public void onValidationSucceeded() {
        // setData must run first so that saveBankInfo sees the current card, phone and user
        // fields.
        setData();
        mPresenter.saveBankInfo();
    }

    /**
     * 获取所有的  字段的值
     */
    private void setData() {
        // Card number and phone are stored with spaces removed, so 1234 5678 9012 becomes
        // 123456789012.
        bankCardInfo.setIdcardno(tvBankCardBank.getText().toString().replace(" ", ""));
        bankCardInfo.setMobile(tetBankPhoneBank.getText().toString().replace(" ", ""));
        // Customer number and name come from SPInfoUtil, replacing the name set in
        // initEventAndData.
        bankCardInfo.setCust_no(SPInfoUtil.getUserID());
        bankCardInfo.setCust_name(SPInfoUtil.getUserName());
    }

    /**
     * 注册银行卡号输入框的焦点与文本监听
     */
    private void registerMonitor() {
        tvBankCardBank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Acts only when the field loses focus. It copies the fields and skips an empty
                // card number. It prompts on a number that fails checkBankCard, and asks the
                // presenter to check the number only when it differs from the stored cardNo.
                if (!hasFocus) {
                    setData();
                    if (TextUtils.isEmpty(bankCardInfo.getIdcardno())) {
                        return;
                    } else if (!CommonUtil.checkBankCard(bankCardInfo.getIdcardno())) {
                        showMessage("请完善银行卡号", 0);
                    } else if (!bankCardInfo.getIdcardno().equals(CommonUtil.get4SP("cardNo", ""))) {
                        mPresenter.validateBankCard(bankCardInfo.getIdcardno()); //拿银行卡号去检测是否输入正确
                    }
                }
            }
        });
        tvBankCardBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the card number also empties the shown bank name.
                if (editable.toString().length() == 0) {
                    tvOpenBankBank.setText("");
                }
            }
        });
    }

    /**
     * 清除所有焦点并隐藏软键盘
     */
    private void clearAllFocus() {
        // tvRequestFocusBank takes the focus so that no input field keeps it; TYPE_NULL stops the
        // keyboard from opening for it.
        tvRequestFocusBank.requestFocus();
        tvRequestFocusBank.setInputType(InputType.TYPE_NULL);
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hides the keyboard for the whole window, using the decor view's token.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    @Override
    public void timing() {
        // Calls made while a countdown is running are ignored, because time stays below 60 until
        // the countdown finishes.
        if (time == 60) {//这里作为时间已经启动的标志位
            mIdentifySend.setEnabled(false);
            handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The first run is posted with no delay, so the button shows 59s at once and
                    // then one second less on each run.
                    time--;
                    if (time > 0) {
                        // The 3 or 2 passed to setTextView matches the length of the number plus
                        // s: 59s is three characters, 9s is two.
                        if (time > 9) {
                            CommonUtil.setTextView(time + "s后重发", "#0690f0", 0, 3, mIdentifySend);
                        } else {
                            CommonUtil.setTextView(time + "s后重发", "#0690f0", 0, 2, mIdentifySend);
                        }
                        handler.postDelayed(this, 1000);
                    } else {
                        mIdentifySend.setText("重新获取");
                        mIdentifySend.setEnabled(true);
                        // Resetting to 60 lets the next timing call start a new countdown.
                        time = 60;
                    }
                }
            };
            handler.postDelayed(runnable, 0);//每一秒执行一次runnable.
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown runs so that none touch the views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
