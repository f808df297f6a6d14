/*
 * Backs the contacts screen with three requests: load saved contacts, fetch a relation list for
 * one slot, and save all four slots. It keeps one bean per slot in mContactsInfoBeans. Loading
 * replaces slots with the server's beans, a relation pick writes contact_rel into a slot, and
 * saving fills in name and phone from the view before sending all four. The loan key is read once
 * when the presenter is built; while it is empty, nothing is loaded and saving only shows a
 * prompt.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.contactsInfo;

import android.text.TextUtils;

import cn.qqtheme.framework.picker.OptionPicker;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.api.baseinfo.BaseInfoApi;
import com.cylero.zhyq.app.saveloaninfo.api.contactsinfo.ContactsInfoApi;
import com.cylero.zhyq.app.saveloaninfo.bean.ContactsInfoBean;
import com.cylero.zhyq.app.saveloaninfo.bean.ItemBean;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;
import com.cylero.zhyq.lib.base.util.DialogUtil;
import com.cylero.zhyq.lib.base.util.JsonUtil;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsInfoPresenter extends BasePresenter<ContactsInfoContract.View> implements ContactsInfoContract.Presenter {

    /**
     * Relation text view ids in slot order, so RELATION_IDS[n - 1] is the text view for contact n.
     */
    private static final int[] RELATION_IDS = {R.id.tv_relation1_contacts_info, R.id.tv_relation2_contacts_info,
            R.id.tv_relation3_contacts_info, R.id.tv_relation4_contacts_info};

    private ContactsInfoApi mContactsInfoApi = new ContactsInfoApi();
    private BaseInfoApi mBaseInfoApi = new BaseInfoApi();
    /**
     * One bean per slot, 0-3. They start empty so that saving works even when nothing was loaded.
     * A replaced bean keeps what the server sent, apart from the fields getData and
     * saveContactsInfo overwrite.
     */
    private ContactsInfoBean[] mContactsInfoBeans = {new ContactsInfoBean(), new ContactsInfoBean(),
            new ContactsInfoBean(), new ContactsInfoBean()};
    /**
     * Read once at construction, so a key stored later is not seen by this presenter.
     */
    private String mApply_loan_key = (String) CommonUtil.get4SP("apply_loan_key", "");

    /*获取联系人信息*/
    @Override
    public void getContactsInfo() {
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
        HttpSubscriber<ArrayList<ContactsInfoBean>> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<ArrayList<ContactsInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<ArrayList<ContactsInfoBean>> httpResult) {
                // The slot is chosen by contract_index; beans with values outside 1-4 are not
                // kept.
                for (ContactsInfoBean bean : httpResult.getData()) {
                    int index = Integer.parseInt(bean.contract_index);
                    if (index >= 1 && index <= 4) {
                        mContactsInfoBeans[index - 1] = bean;
                    }
                }
                // The full list goes to the view, which applies the same 1-4 filter.
                mView.setData(httpResult.getData());
            }
        });
        mContactsInfoApi.getContactsInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    /*保存联系人信息*/
    @Override
    public void saveContactsInfo() {
        if (TextUtils.isEmpty(mApply_loan_key)) {
            ToastUtil.showToast("请先填写地址信息");
            return;
        }
        JSONObject jsonObject = null;
        try {
            JSONArray contacts = new JSONArray();
            // Slot i is sent as contract_index i + 1, replacing whatever the loaded bean held, so
            // the four entries are always numbered 1 to 4.
            for (int i = 0; i < mContactsInfoBeans.length; i++) {
                // getData writes name and phone into this same bean, so a relation chosen earlier
                // through getCodeValue stays in it.
                ContactsInfoBean bean = mView.getData(i + 1, mContactsInfoBeans[i]);
                bean.contract_index = String.valueOf(i + 1);
                contacts.put(JsonUtil.parseBeanToJsonObject(bean));
            }
            jsonObject = new JSONObject();
            jsonObject.put("contacts", contacts);
            jsonObject.put("apply_loan_key", mApply_loan_key);
            jsonObject.put("custno", CommonUtil.get4SP("cust_no", ""));  //用户编号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<String> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                mView.showMessage(httpResult.getMessage());
                CommonUtil.set2SP("contacts_stats", "1");
                AppManager.getAppManager().finishActivity();
            }
        });
        mContactsInfoApi.saveContactsInfo(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    /*联系人关系*/
    @Override
    public void getCodeValue(final int index) {
        // Slots 1 and 2 ask for type famRel and read the fam_rel_* fields; slots 3 and 4 ask for
        // contactRel and read the contact_rel_* fields.
        final boolean family = index <= 2;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("type", family ? "famRel" : "contactRel");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        mView.showLoadDialog();
        HttpSubscriber<ArrayList<ItemBean>> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<ArrayList<ItemBean>>() {
            @Override
            public void onSuccess(HttpResult<ArrayList<ItemBean>> httpResult) {
                ArrayList<ItemBean> itemBeans = httpResult.getData();
                // An empty list opens no picker.
                if (itemBeans.size() == 0)
                    return;
                // Labels and codes are parallel arrays, so the picked position indexes both.
                String[] strList = new String[itemBeans.size()];
                final String[] strCode = new String[itemBeans.size()];
                for (int i = 0; i < itemBeans.size(); i++) {
                    strList[i] = family ? itemBeans.get(i).fam_rel_name : itemBeans.get(i).contact_rel_name;
                    strCode[i] = family ? itemBeans.get(i).fam_rel_value : itemBeans.get(i).contact_rel_value;
                }
                OptionPicker picker = DialogUtil.initPicker(mActivity);
                picker.setItems(strList);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int position, String item) {
                        mView.setText(RELATION_IDS[index - 1], item);
                        // Stored as code, comma, label: code "c" with label "l" gives "c,l". The
                        // label is also shown in the slot's relation text view.
                        mContactsInfoBeans[index - 1].contact_rel = strCode[position] + "," + item;
                    }
                });
                picker.show();
            }
        });
        mBaseInfoApi.getCodeValue(jsonObject.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }
}
