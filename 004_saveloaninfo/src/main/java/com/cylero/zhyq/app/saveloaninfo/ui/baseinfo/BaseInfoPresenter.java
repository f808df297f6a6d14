/*
 * Presenter for the basic-information form. It keeps one BaseInfoBean: getBaseInfo replaces it
 * with the server copy, the pickers write codes into it, and saveBaseInfo sends it after the view
 * copies the typed fields in. Every request needs apply_loan_key from shared preferences; without
 * it, loading does nothing and saving only shows a toast. Each request shows the load dialog,
 * subscribes an HttpSubscriber and adds its disposable to mRxManager. Successes call back into the
 * view or into the host OrderInfoActivity.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.baseinfo;

import android.text.TextUtils;

import cn.qqtheme.framework.picker.OptionPicker;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.baseinfo.BaseInfoApi;
import com.cylero.zhyq.app.saveloaninfo.bean.BaseInfoBean;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.app.saveloaninfo.ui.orderinfo.OrderInfoActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.unitinfo.UnitInfoFragment;
import com.cylero.zhyq.lib.base.adapter.BasePagerAdapter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseInfoPresenter extends BasePresenter<BaseInfoContract.View> implements BaseInfoContract.Presenter {

    /**
     * Shared by load, pickers and save. Picks made before the load returns are lost when the
     * loaded bean replaces this one.
     */
    private BaseInfoBean mBaseInfoBean;
    private BaseInfoApi mBaseInfoApi = new BaseInfoApi();
    private String mApply_loan_key;

    /**
     * Creates an empty bean on first use, so the pickers and save work even when nothing was
     * loaded.
     */
    public BaseInfoBean getBaseInfoBean() {
        if (mBaseInfoBean == null) {
            mBaseInfoBean = new BaseInfoBean();
        }
        return mBaseInfoBean;
    }

    /*获取基本信息*/
    @Override
    public void getBaseInfo() {
        // Before an application key exists there is nothing to load: the form stays empty and no
        // dialog is shown.
        mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
        if (TextUtils.isEmpty(mApply_loan_key)) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("apply_loan_key", mApply_loan_key);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<BaseInfoBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<BaseInfoBean>() {
            @Override
            public void onSuccess(HttpResult<BaseInfoBean> httpResult) {
                mBaseInfoBean = httpResult.getData();
                mView.setData(mBaseInfoBean);
            }
        });
        mBaseInfoApi.getBaseInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    /*保存基本信息*/
    @Override
    public void saveBaseInfo() {
        mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");
        if (TextUtils.isEmpty(mApply_loan_key)) {
            ToastUtil.showToast("请先填写地址信息");
            return;
        }
        JSONObject jsonObject = null;
        try {
            // Copies the typed fields into the shared bean, then serializes all of it, so earlier
            // pick codes go out with the typed values. The key and the customer number from
            // preferences are added on top.
            jsonObject = JsonUtil.parseBeanToJsonObject(mView.getData(getBaseInfoBean()));
            jsonObject.put("apply_loan_key", mApply_loan_key);
            jsonObject.put("custno", CommonUtil.get4SP("cust_no", ""));  //用户编号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                mView.showMessage(result.getMessage());

                // The host activity must be an OrderInfoActivity, or this cast throws.
                OrderInfoActivity orderInfoActivity = (OrderInfoActivity) mActivity;

                orderInfoActivity.mRbPoint2.setEnabled(true);
                orderInfoActivity.tagUnit = true;

                orderInfoActivity.setTabChecked(0);

                // Inserts a UnitInfoFragment at index 1 only when that slot does not already hold
                // one, so saving twice adds no second page. After an insert, the pager gets a new
                // adapter so it sees the changed list.
                if (!(orderInfoActivity.mFragments.size() > 1 && orderInfoActivity.mFragments.get(1) instanceof UnitInfoFragment)) {
                    orderInfoActivity.mFragments.add(1, new UnitInfoFragment());
                    orderInfoActivity.mVpContainer.setAdapter(new BasePagerAdapter(mActivity.getSupportFragmentManager(), orderInfoActivity.mFragments));
                }

                // Moves to page 1, the unit page, whether it was kept or just inserted.
                orderInfoActivity.mVpContainer.setCurrentItem(1);
            }
        });
        mBaseInfoApi.saveBaseInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    /*民族 nation、学历 education、婚姻状况 marStatus*/
    @Override
    public void getCodeValue(final String type) {
        // type is both the request parameter and the switch that picks which bean fields fill the
        // picker. Any other type leaves both arrays holding only nulls.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("type", type);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<ArrayList<ItemBean>> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<ArrayList<ItemBean>>() {
            @Override
            public void onSuccess(HttpResult<ArrayList<ItemBean>> httpResult) {
                ArrayList<ItemBean> itemBeans = httpResult.getData();
                // An empty list shows no picker and leaves the field unchanged.
                if (itemBeans.size() == 0)
                    return;
                // strList holds the shown labels and strCode the stored value at the same index.
                // Nation and education store the label itself; marriage stores value and name
                // joined by a comma.
                final String[] strList = new String[itemBeans.size()];
                final String[] strCode = new String[itemBeans.size()];
                for (int i = 0; i < itemBeans.size(); i++) {
                    switch (type) {
                        case "nation":
                            strList[i] = itemBeans.get(i).nation;
                            strCode[i] = itemBeans.get(i).nation;
                            break;
                        case "education":
                            strList[i] = itemBeans.get(i).code_info_name;
                            strCode[i] = itemBeans.get(i).code_info_name;
                            break;
                        case "marStatus":
                            strList[i] = itemBeans.get(i).mar_status_name;
                            strCode[i] = itemBeans.get(i).mar_status_value + "," + itemBeans.get(i).mar_status_name;
                            break;
                    }
                }
                OptionPicker picker = DialogUtil.initPicker(mActivity);
                picker.setItems(strList);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        switch (type) {
                            case "nation":
                                mView.setText(R.id.tv_nation, item);
                                getBaseInfoBean().nation = strCode[index];
                                break;
                            case "education":
                                mView.setText(R.id.tv_education, item);
                                getBaseInfoBean().education = strCode[index];
                                break;
                            case "marStatus":
                                mView.setText(R.id.tv_marriage, item);
                                getBaseInfoBean().mar_status = strCode[index];
                                break;
                        }
                    }
                });
                picker.show();
            }
        });
        mBaseInfoApi.getCodeValue(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    /*是否有知名证件*/
    @Override
    public void showIsKnow() {
        // Fixed yes/no choice with codes "1" and "0". The bean stores code and label joined by a
        // comma; e.g. picking the first gives "1,是".
        final String[] strList = {"是", "否"};
        final String[] strCode = {"1", "0"};
        OptionPicker picker = DialogUtil.initPicker(mActivity);
        picker.setItems(strList);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mView.setText(R.id.tv_is_know, item);
                getBaseInfoBean().is_known = strCode[index] + "," + item;
            }
        });
        picker.show();
    }
}
