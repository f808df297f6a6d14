/*
 * Form screen for the registered address, the current address, the housing type and the length of
 * residence. Its presenter loads saved data into setData and opens the address and code pickers.
 * Location permission is requested with code 100. The grant and deny callbacks set isHaveGPS, and
 * submit is refused while that flag is false. Ticking the checkbox copies the registered address
 * into the current address. The previous current values are kept in the *_temp fields of the same
 * BaseInfoBean, so unticking can restore them. Submit writes isreglive and runs the validator, and
 * onValidationSucceeded then saves.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.addressinfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mobsandgeeks.saripaar.annotation.Order;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.cylero.zhyq.app.saveloaninfo.MyApp;
import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.lib.base.saripaar.Verification;
import com.cylero.zhyq.lib.base.saripaar.VerificationType;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.view.editTextView.ClearEditText;

import java.util.List;

public class AddressInfoActivity extends BaseActivity<AddressInfoPresenter> implements AddressInfoContract.View {


    /**
     * Starts true, so submit is allowed until the deny callback or a failed request sets it false.
     */
    private boolean isHaveGPS = true;
    /**
     * The Order values set the sequence in which the six annotated fields are checked, starting
     * with the registered province and city.
     */
    @Order(1)
    @Verification(message = "请选择户籍省市", types = VerificationType.text)
    @BindView(R.id.et_address_city)
    TextView mEtAddressCity;
    @Order(2)
    @Verification(message = "请填写详细地址", types = VerificationType.text)
    @BindView(R.id.et_address_details)
    ClearEditText mEtAddressDetails;
    @Order(3)
    @Verification(message = "请选择现居省市", types = VerificationType.text)
    @BindView(R.id.et_address_xianju)
    TextView mEtAddressXianju;
    @Order(4)
    @Verification(message = "请填写详细地址", types = VerificationType.text)
    @BindView(R.id.et_address_details1)
    ClearEditText mEtAddressDetails1;
    @Order(5)
    @Verification(message = "请选择住房性质", types = VerificationType.text)
    @BindView(R.id.et_address_zhufang)
    TextView mEtAddressZhufang;
    @Order(6)
    @Verification(message = "请填写居住时长", types = VerificationType.text)
    @BindView(R.id.ce_address_time)
    ClearEditText mCeAddressTime;
    /**
     * The checkbox and the three row layouts carry no Verification, so they are not part of
     * validation.
     */
    @BindView(R.id.cb_address)
    CheckBox mCbAddress;
    @BindView(R.id.btn_address)
    Button mBtnAddress;
    @BindView(R.id.rl_address_city)
    RelativeLayout mRlAddressCity;
    @BindView(R.id.rl_address_city1)
    RelativeLayout mRlAddressCity1;
    @BindView(R.id.rl_address_zhufang)
    RelativeLayout mRlAddressZhufang;
    /**
     * 动态权限监听
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Continue resumes the pending system permission request; Refuse cancels it.
            AlertDialog.build(AddressInfoActivity.this)
                    .setTitle("友情提示")
                    .setMessage("我们需要获取您的位置信息，请开启GPS，否则您将无法完成订单")
                    .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rationale.cancel();
                }
            }).show();
        }

    };

    @Override
    protected int getLayoutId() {

        return R.layout.activity_address_info;
    }

    @Override
    protected AddressInfoPresenter initPresent() {
        return new AddressInfoPresenter();
    }

    @Override
    protected void initEventAndData() {
        // The views registered here are the ones processClick switches on by id.
        EventHelper.click(this, mRlAddressCity, mRlAddressCity1, mRlAddressZhufang, mBtnAddress, mCbAddress);
        mPresenter.getBaseInfo();
        andPermission();
        // The listener is attached only after 500 ms. A setChecked from setData before then does
        // not run the copy or restore logic; one after it would.
        MyApp.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCbAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mEtAddressXianju.setText(mEtAddressCity.getText());
                            // The current address is saved in the *_temp fields before it is
                            // overwritten, so that unticking can bring it back.
                            mPresenter.getBaseInfoBean().live_prov_temp = mPresenter.getBaseInfoBean().live_prov;
                            mPresenter.getBaseInfoBean().live_city_temp = mPresenter.getBaseInfoBean().live_city;
                            mPresenter.getBaseInfoBean().live_area_temp = mPresenter.getBaseInfoBean().live_area;
                            mPresenter.getBaseInfoBean().live_prov = mPresenter.getBaseInfoBean().reg_prov;
                            mPresenter.getBaseInfoBean().live_city = mPresenter.getBaseInfoBean().reg_city;
                            mPresenter.getBaseInfoBean().live_area = mPresenter.getBaseInfoBean().reg_area;
                            mEtAddressDetails1.setText(mEtAddressDetails.getText());
                        } else {
                            BaseInfoBean baseInfoBean = mPresenter.getBaseInfoBean();
                            // With no saved province or no current detail address, only the detail
                            // field is cleared. The live_* fields keep the copied registered
                            // values, and the current-address text is left unchanged.
                            if (TextUtils.isEmpty(baseInfoBean.live_prov_temp) || TextUtils.isEmpty(baseInfoBean.live_town)) {
                                mEtAddressDetails1.setText("");
                            } else {
                                mPresenter.getBaseInfoBean().live_prov = mPresenter.getBaseInfoBean().live_prov_temp;
                                mPresenter.getBaseInfoBean().live_city = mPresenter.getBaseInfoBean().live_city_temp;
                                mPresenter.getBaseInfoBean().live_area = mPresenter.getBaseInfoBean().live_area_temp;
                                String live = CommonUtil.getText(baseInfoBean.live_prov) + " " + CommonUtil.getText(baseInfoBean.live_city) + " " +
                                        CommonUtil.getText(baseInfoBean.live_area);
                                mEtAddressXianju.setText(live);
                                mEtAddressDetails1.setText(baseInfoBean.live_town);
                            }

                        }
                    }
                });
            }
        }, 500);
    }

    /**
     * Request code 100 matches the one used in andPermission.
     */
    @PermissionYes(100)
    private void getLocationYes(List<String> grantedPermissions) {
        //定位权限已申请到
        isHaveGPS = true;
        mPresenter.getGPSInfo();
    }

    @PermissionNo(100)
    private void getLocationNo(List<String> deniedPermissions) {
        isHaveGPS = false;
    }

    /**
     * 动态权限申请
     */
    private void andPermission() {
        // If permission is already granted, location is fetched at once. If getGPSInfo throws, the
        // settings dialog is shown instead.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                isHaveGPS = true;
                //定位权限已申请到
                mPresenter.getGPSInfo();
            } catch (Exception e) {
                isHaveGPS = false;
                showPerDialog();
            }

        } else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .rationale(rationaleListener)
                    .callback(this)
                    .start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void showPerDialog() {
        // The dialog uses request code 100, so returning from settings reaches onActivityResult,
        // which checks permission again.
        AndPermission.defaultSettingDialog(this, 100)
                .setTitle("友情提示")
                .setMessage("我们需要获取您的位置信息！请开启GPS，否则您将无法完成订单")
                .setPositiveButton("好，去设置")
                .show();
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_city:
                mPresenter.showAddress(0);
                break;
            case R.id.rl_address_city1:
                mPresenter.showAddress(1);
                break;
            case R.id.rl_address_zhufang:
                mPresenter.getCodeValue();
                break;
            case R.id.btn_address:
                // Submit is blocked and the settings dialog is offered whenever location was
                // denied.
                if (!isHaveGPS) {
                    showMessage("请允许正好有钱\n获取您的GPS信息");
                    showPerDialog();
                    return;
                }
                // Written before validation, so saveAddressInfo sees the checkbox state at the
                // moment of submit.
                mPresenter.getBaseInfoBean().isreglive = mCbAddress.isChecked() ? "1" : "0";
                validator.validate();
                break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Runs only after every annotated field has passed.
        mPresenter.saveAddressInfo();
    }

    @Override
    public void setData(BaseInfoBean baseInfoBean) {
        // Nothing is filled unless a registered province exists, so a new user sees an empty form.
        if (!TextUtils.isEmpty(baseInfoBean.reg_prov)) {
            // Three parts joined by single spaces; for example, province A, city B and area C give
            // "A B C".
            String reg = CommonUtil.getText(baseInfoBean.reg_prov) + " " + CommonUtil.getText(baseInfoBean.reg_city) + " " + CommonUtil.getText(baseInfoBean.reg_area);
            mEtAddressCity.setText(reg);
            mEtAddressDetails.setText(baseInfoBean.reg_town);
            String live = CommonUtil.getText(baseInfoBean.live_prov) + " " + CommonUtil.getText(baseInfoBean.live_city) + " " + CommonUtil.getText(baseInfoBean.live_area);
            mEtAddressXianju.setText(live);
            mEtAddressDetails1.setText(baseInfoBean.live_town);
            // Any isreglive value other than "0", including null, ticks the box.
            mCbAddress.setChecked(TextUtils.equals(baseInfoBean.isreglive, "0") ? false : true);
            mEtAddressZhufang.setText(CommonUtil.getText(baseInfoBean.live_build_type));
            mCeAddressTime.setText(CommonUtil.getText(baseInfoBean.live_time_span));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // Coming back from the settings screen repeats the permission check and, if it is
                // now granted, the location fetch.
                andPermission();
                break;
        }
    }
}
