/*
 * Sends the bank-card requests and reports the results back to the view. Each request method
 * builds a JSON body with cust_no, shows the activity's dialog, and subscribes an HttpSubscriber
 * whose observer calls the view back. It then hands the subscription's disposable to mRxManager.
 * Listing either renders the cards or hands off to the no-data case. Starting the add flow opens
 * BankCardAddActivity with the customer's name. Unbinding shows the server's message and then
 * lists the cards again.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.mybanks;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.bean.BankCardInfo;
import com.cylero.zhyq.app.usercenter.bean.InitInsertPayCardBean;
import com.cylero.zhyq.app.usercenter.data.mybanks.MyBanksApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.bankcardadd.BankCardAddActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.identityinformation.IdentityInformationActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.ui.base.IView;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBanksPresenter extends BasePresenter<MyBanksContact.View> implements MyBanksContact.Presenter, View.OnClickListener {

    private MyBanksApi myBanksApi;

    public MyBanksPresenter()
    {
        myBanksApi = new MyBanksApi();
    }
    @Override
    public View getHeaderLayout() {
        return null;
    }

    @Override
    public void getMyBanks(int pageIndex, String custNo) {
        // param is assigned before put runs, so param.toString below still has an object even if
        // put throws.
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("cust_no", custNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult result) {
                mView.loadingData(result);
                mView.onSuccess();
            }

            @Override
            public void notData(HttpResult httpResult) {
                // With no cards, passes the list, a no-card title, an image and a prompt to add a
                // card to notData.
                MyBanksPresenter.this.notData(mView.getRecyclerView(),"没有银行卡！", R.drawable.not_have_card,"您还没有添加银行卡，现在就开始添加一张银行卡吧");
            }
        });
        myBanksApi.getMyBanks(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void initInsertPayCard(String custNo) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("cust_no", custNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver<InitInsertPayCardBean>() {
            @Override
            public void onSuccess(HttpResult<InitInsertPayCardBean> result) {
                // Uses request code 1302 and passes the name as one string, e.g. Cust_name "Li"
                // gives "user_name,Li". The activity reloads on result code 1303, not on this
                // code.
                start2Activity(BankCardAddActivity.class, 1302
                    , "user_name," + result.getData().getCust_name());
                mView.onSuccess();
            }
        });
        myBanksApi.initInsertPayCard(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void unboundPayCard(BankCardInfo clickItem) {//解绑银行卡
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("tablekey",clickItem.getTablekey());
            // Here cust_no comes from shared preferences under "cust_no", not from
            // SPInfoUtil.getUserID as in the other two requests.
            param.put("cust_no",CommonUtil.get4SP("cust_no",""));
            // Only the first six and last four characters of the card number are sent. For
            // "1234567890123456" (16 chars), cardtop is "123456" and cardlast is substring(12,
            // 16), which is "3456". A null number, or one shorter than six characters, throws here
            // outside the JSONException catch.
            param.put("cardtop",clickItem.getCard_num().substring(0, 6));
            param.put("cardlast",clickItem.getCard_num().substring(clickItem.getCard_num().length() - 4, clickItem.getCard_num().length()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult result) {
                mView.showMessage(result.getMessage(),1);
                mView.onSuccess();
                // Lists the cards again once the server confirms, which shows the dialog again for
                // that new request.
                getMyBanks(0,SPInfoUtil.getUserID());
            }
        });
        myBanksApi.unboundPayCard(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void initMenuItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
            }
        });
    }

    @Override
    public View getFooterLayout() {
        return null;
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId())
        {
            case R.id.iv_userIcon:
                // Opens the identity screen with request code 1300 when the clicked view has id
                // iv_userIcon.
                start2Activity(IdentityInformationActivity.class, 1300);
                break;
        }
    }
}
