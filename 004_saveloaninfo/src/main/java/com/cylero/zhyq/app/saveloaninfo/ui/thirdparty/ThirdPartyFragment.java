/*
 * Shows the state of each third-party authorization for a loan application, and lets the user
 * start any of them or submit the application. Each time the fragment resumes it asks the
 * presenter for the current states. setData, the only view callback, paints each status label from
 * an OrderInfoBean. Tapping a row or its label does the same thing: most entries open
 * AuthenticationActivity with an audit_type extra, credit opens CreditActivity, and commerce asks
 * the presenter for an SDK token. Submitting reads the presenter's OrderInfoBean and refuses while
 * a required state is zero.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.thirdparty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylero.zhyq.app.saveloaninfo.AuthenticationActivity;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.OrderInfoBean;
import com.cylero.zhyq.app.saveloaninfo.ui.credit.CreditActivity;
import com.cylero.zhyq.lib.base.ui.base.BaseFragment;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.lang.reflect.Field;

public class ThirdPartyFragment extends BaseFragment<ThirdPartyPresenter> implements ThirdPartyContract.View {
    @BindView(R.id.cb_credit)
    TextView mCbCredit;
    @BindView(R.id.cb_sesame)
    TextView mCbSesame;
    @BindView(R.id.cb_gongjijin)
    TextView mCbGongjijin;
    @BindView(R.id.cb_shebao)
    TextView mCbShebao;
    @BindView(R.id.cb_wangyin)
    TextView mCbWangyin;
    @BindView(R.id.cb_commerce)
    TextView mCbCommerce;
    @BindView(R.id.cb_operator)
    TextView mCbOperator;
    @BindView(R.id.rl_credit)
    RelativeLayout mRlCredit;
    @BindView(R.id.rl_sesame)
    RelativeLayout mRlSesame;
    @BindView(R.id.rl_gongjijin)
    RelativeLayout mRlGongjijin;
    @BindView(R.id.rl_shebao)
    RelativeLayout mRlShebao;
    @BindView(R.id.rl_wangyin)
    RelativeLayout mRlWangyin;
    @BindView(R.id.rl_commerce)
    RelativeLayout mRlCommerce;
    @BindView(R.id.rl_operator)
    RelativeLayout mRlOperator;
    @BindView(R.id.tv_accredit_tip)
    TextView mTvAccreditTip;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_party;
    }

    @Override
    protected ThirdPartyPresenter initPresent() {
        return new ThirdPartyPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Rows and their status labels both go to processClick, so a tap anywhere on an entry
        // works.
        EventHelper.click(this, mRlCredit, mCbCredit,
                mRlSesame, mCbSesame, mRlOperator, mCbOperator,
                mRlCommerce, mCbCommerce, mRlShebao, mCbShebao,
                mRlGongjijin, mCbGongjijin, mRlWangyin, mCbWangyin,
                mBtnCommit, mTvAccreditTip);
    }

    @Override
    protected void lazyLoadData() {

    }

    /**
     * Reloading here means a state changed on an authorization screen shows up when the user comes
     * back.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAllLoanState();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            // audit_type is passed as a string: 2 for operator, 1 for sesame, 8 for shebao, 7 for
            // gongjijin and 6 for wangyin.
            case R.id.rl_operator:
            case R.id.cb_operator:
                Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
                intent.putExtra("audit_type", "2");
                startActivity(intent);
                break;
            case R.id.rl_commerce:
            case R.id.cb_commerce:
                // Commerce authorization opens no screen here; it starts with the presenter's
                // GetSdkToken.
                mPresenter.GetSdkToken();
                break;
            case R.id.rl_sesame:
            case R.id.cb_sesame:
                Intent intents = new Intent(getActivity(), AuthenticationActivity.class);
                intents.putExtra("audit_type", "1");
                startActivity(intents);
                break;
            case R.id.rl_shebao:
            case R.id.cb_shebao:
                Intent intent2 = new Intent(getActivity(), AuthenticationActivity.class);
                intent2.putExtra("audit_type", "8");
                startActivity(intent2);
                break;
            case R.id.rl_gongjijin:
            case R.id.cb_gongjijin:
                Intent intent4 = new Intent(getActivity(), AuthenticationActivity.class);
                intent4.putExtra("audit_type", "7");
                startActivity(intent4);
                break;
            case R.id.rl_wangyin:
            case R.id.cb_wangyin:
                Intent intent3 = new Intent(getActivity(), AuthenticationActivity.class);
                intent3.putExtra("audit_type", "6");
                startActivity(intent3);
                break;
            case R.id.rl_credit:
            case R.id.cb_credit:
                startActivity(CreditActivity.class);
                break;
            case R.id.btn_commit:
                // The checks run in a fixed order: base, company, operator, then ecommerce. Only
                // the first zero state is reported. For example, base_state 1 and company_state 0
                // shows the company-info toast even if operator_state is also 0. Credit, sesame,
                // fund, bank and social states do not block submission.
                if (mPresenter.getOrderInfoBean().base_state == 0) {
                    ToastUtil.showToast("请完善基本信息");
                } else if (mPresenter.getOrderInfoBean().company_state == 0) {
                    ToastUtil.showToast("请完善单位信息");
                } else if (mPresenter.getOrderInfoBean().operator_state == 0) {
                    ToastUtil.showToast("请先进行运营商授权");
                } else if (mPresenter.getOrderInfoBean().ecommerce_state == 0) {
                    ToastUtil.showToast("请先进行电商授权");
                } else {
                    mPresenter.commitLoanApply();
                }
                break;
            case R.id.tv_accredit_tip:
                // Goes through the presenter with request code 1245, audit_type 5 and a help page
                // address. Each extra is written as one comma-joined name and value.
                mPresenter.start2Activity(AuthenticationActivity.class, 1245, new String[]{"audit_type,5", "web_url,https://203.0.113.10/ZHYQWeb/H5Pages/help_center/details.html?&data_num=4"});
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(OrderInfoBean orderInfoBean) {
        // Every label follows one rule: a state of 0 shows the not-verified text in pointColorN,
        // and any other value shows the verified text in pointColorS. For example, fund_state 0
        // and social_state 2 mark gongjijin as not verified and shebao as verified.
        mCbCredit.setTextColor(orderInfoBean.credit_auth_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbCredit.setText(orderInfoBean.credit_auth_state == 0 ? "未认证" : "已认证");
        mCbSesame.setTextColor(orderInfoBean.zhima_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbSesame.setText(orderInfoBean.zhima_state == 0 ? "未认证" : "已认证");
        mCbOperator.setTextColor(orderInfoBean.operator_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbOperator.setText(orderInfoBean.operator_state == 0 ? "未认证" : "已认证");
        mCbCommerce.setTextColor(orderInfoBean.ecommerce_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbCommerce.setText(orderInfoBean.ecommerce_state == 0 ? "未认证" : "已认证");
        mCbGongjijin.setTextColor(orderInfoBean.fund_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbGongjijin.setText(orderInfoBean.fund_state == 0 ? "未认证" : "已认证");
        mCbWangyin.setTextColor(orderInfoBean.bank_water_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbWangyin.setText(orderInfoBean.bank_water_state == 0 ? "未认证" : "已认证");
        mCbShebao.setTextColor(orderInfoBean.social_state == 0 ? getResources().getColor(R.color.pointColorN) : getResources().getColor(R.color.pointColorS));
        mCbShebao.setText(orderInfoBean.social_state == 0 ? "未认证" : "已认证");
    }

    /**
     * Uses reflection over the fields returned by getFields, skips $change and serialVersionUID,
     * and reads each one as an int. It returns false at the first zero, false when there is no
     * bean, and true otherwise. A field that throws IllegalAccessException is logged and skipped.
     */
    private boolean checkIsAllOk() {
        boolean isOk = false;
        if (mPresenter.getOrderInfoBean() != null) {
            Class<? extends OrderInfoBean> loanStateBeanClass = mPresenter.getOrderInfoBean().getClass();
            Field[] fields = loanStateBeanClass.getFields();
            for (int i = 0; i < fields.length - 1; i++) {
                Field field = fields[i];
                field.setAccessible(true);
                try {
                    String fieldName = field.getName();
                    if (fieldName != null
                            && !TextUtils.equals(fieldName, "$change")
                            && !TextUtils.equals(fieldName, "serialVersionUID")) {
                        int num = field.getInt(mPresenter.getOrderInfoBean());
                        if (num == 0) {
                            return false;
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            isOk = true;
        }
        return isOk;
    }
}
