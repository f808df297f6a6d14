/*
 * Lets a user draw down a loan: setup builds an options picker and asks ExtractMoneyPresenter for
 * withdrawal info, which loadingData shows as the available amount and the card's last four
 * digits. Tapping the term row loads products on first use, caches them with their picker labels
 * and opens the picker. Tapping the agreement text opens it in MainWebViewActivity. The withdraw
 * button runs annotation-based validation over the term, instalment, card and agreement fields,
 * and success leads through a signature-consent dialog to AuthorizedSignatureActivity.
 */
package com.cylero.zhyq.app.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.mobsandgeeks.saripaar.annotation.Checked;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.cylero.zhyq.app.usercenter.bean.ExtractMoneyBean;
import com.cylero.zhyq.app.usercenter.bean.ProductsBean;
import com.cylero.zhyq.app.usercenter.ui.activity.authorizedsignature.AuthorizedSignatureActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.extractmoney.ExtractMoneyContact;
import com.cylero.zhyq.app.usercenter.ui.activity.extractmoney.ExtractMoneyPresenter;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.interfaces.DialogInterface;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class ExtractMoneyActivity extends BaseActivity<ExtractMoneyPresenter> implements ExtractMoneyContact.View {

    // 借款金额
    @BindView(R.id.tv_loanMoney_in_extractMoney)
    TextView loanMoney;
    // 借款期限
    @Order(1)
    @Verification(message = "请选择借款期限", types = VerificationType.text)
    @BindView(R.id.tv_loanCycle_in_extractMoney)
    TextView loanCycle;
    // 点击借款期限
    @BindView(R.id.rl_loanCycleBtn_in_extractMoney)
    RelativeLayout loanCycleBtn;
    // 每期还金额
    @Order(2)
    @Verification(message = "请选择每期还款", types = VerificationType.text)
    @BindView(R.id.tv_loanAmt_in_extractMoney)
    TextView loanAmt;
    // 银行卡尾号
    @Order(3)
    @Verification(message = "请先去绑定银行卡", types = VerificationType.text)
    @BindView(R.id.tv_lastCard_in_extractMoney)
    TextView lastCard;
    // 同意借款服务协议
    @Checked(message = "请先阅读并同意借款服务协议")
    @Order(3)
    @BindView(R.id.cb_protocol_in_extractMoney)
    CheckBox protocol;
    // 查看借款服务协议
    @BindView(R.id.tv_treaty_in_extractMoney)
    TextView treaty;
    // 提现按钮
    @BindView(R.id.btn_extractBtn_in_extractMoney)
    Button extractBtn;

    // 选择器
    private OptionsPickerView pvCustomOptions;
    // 借款期限选项
    private List<String> options;
    /**
     * The product list and its picker labels are cached together; if either is null or empty, the
     * next tap on the term row fetches products again instead of showing the picker.
     */
    private List<ProductsBean> productsBeens;

    /**
     * These getters expose the picker and the cached lists through the ExtractMoneyContact.View
     * interface.
     */
    @Override
    public OptionsPickerView getPvCustomOptions () {
        return pvCustomOptions;
    }

    @Override
    public List<ProductsBean> getProductsBeans () {
        return productsBeens;
    }

    @Override
    public List<String> getOptions () {
        return options;
    }

    @Override
    protected void processClick (View v) {
        switch (v.getId()) {

            case R.id.rl_loanCycleBtn_in_extractMoney:
                // The term picker opens only when the shown amount, with spaces removed, is
                // non-empty and is not "0" or "0.00"; for example " 0.00" is refused, while "5
                // 000.00" becomes "5000.00" and passes.
                if (!TextUtils.isEmpty(loanMoney.getText().toString().replace(" ", "")) &&
                        !loanMoney.getText().toString().replace(" ", "").equals("0") &&
                        !loanMoney.getText().toString().replace(" ", "").equals("0.00")) {
                    if (CommonUtil.isNullOrEmpty(productsBeens) || CommonUtil.isNullOrEmpty(options)) {
                        mPresenter.getAllProducts(SPInfoUtil.getLoankey());
                    } else {
                        pvCustomOptions.show();
                    }
                } else {
                    showMessage("可提现额度为0");
                }
                break;

            case R.id.tv_treaty_in_extractMoney:
                String url = "https://203.0.113.10/ZHYQWeb/H5Pages/user_contracts/contract_enter.html";
                // Extras go to start2Activity as "key,value" strings carrying the page URL, the
                // title and an operation type.
                mPresenter.start2Activity(MainWebViewActivity.class, 1309,new String[]{
                        "web_url," + url,
                        "title_text," + "借款服务协议",
                        "operationType," + "HT"});
                break;

            case R.id.btn_extractBtn_in_extractMoney:
                // Validation covers the fields annotated with @Verification and @Checked, taken in
                // their @Order; only a passing run reaches onValidationSucceeded.
                validator.validate();
                break;
        }
    }

    @Override
    protected int getLayoutId () {
        return R.layout.a__extract_money;
    }

    @Override
    protected ExtractMoneyPresenter initPresent () {
        return new ExtractMoneyPresenter();
    }

    @Override
    protected void initEventAndData () {
        EventHelper.click(this, loanCycleBtn, extractBtn, treaty);
        // The picker is built before any product request so that loadingProductsListData can fill
        // it with labels.
        pvCustomOptions = mPresenter.initOptionsPickerView();
        // 获取提现信息
        mPresenter.getExtractMoneyInfo(SPInfoUtil.getUserID());
    }

    @Override
    public void showMessage (String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError () {
        dismissDialog();
    }

    @Override
    public void onSuccess () {
        dismissDialog();
    }

    @Override
    public void loadingProductsListData (HttpResult result) {
        // The response replaces the product cache, and the labels are rebuilt from it and set on
        // the picker, so a later tap shows the picker without fetching again.
        productsBeens = (List<ProductsBean>) result.getData();
        if (pvCustomOptions != null) {
            options = mPresenter.initOptionsPickerData(productsBeens);
            pvCustomOptions.setPicker(options);
        }
        pvCustomOptions.show();
    }

    @Override
    public void loadingData (HttpResult result) {
        ExtractMoneyBean extractMoneyBean = (ExtractMoneyBean) result.getData();
        if (extractMoneyBean != null) {
            // An empty loan amount is shown as "0.00", which the term-row check then treats as
            // nothing to withdraw.
            loanMoney.setText(TextUtils.isEmpty(extractMoneyBean.getLoan_amount()) ? "0.00" : extractMoneyBean.getLoan_amount());
            // 设置银行卡尾号
            if (extractMoneyBean.getBankcardno().length() > 4) {
                lastCard.setText("尾号 " + extractMoneyBean.getBankcardno().substring(extractMoneyBean.getBankcardno().length() - 4));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // 跳转电子签章
        mDialogUtil.toastDlg("电子签章授权", "我知道了", new DialogInterface() {
            @Override
            public void sure(Object data) {
                startActivity(AuthorizedSignatureActivity.class);
                mDialogUtil.toastDlgdismiss();
            }

            @Override
            public void cancel(Object data) {

            }
        }, "电子签章授权是由国家认可的权威、可信、公正的第三方机构CFCA（中国金融认证中心China Financial Certification Authority）颁发的CA数字证书，实现了用户身份认证与电子信息加密，也获得了法律的保护与约束，使得网络世界中互不见面的借款人也可轻松建立安全可靠的信任关系。正好有钱全面接入中金国信平台服务，为用户提供在线合同缔约，证据托管，线下合规审核，债权保障等专业法律服务，保护您的合法权益！");
    }
}
