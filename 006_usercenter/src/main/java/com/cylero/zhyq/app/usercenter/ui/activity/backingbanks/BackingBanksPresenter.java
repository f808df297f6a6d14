/*
 * Loads bank lists for BackingBanksActivity and turns a tap into a result for the calling screen.
 * Both loaders build a small JSON body and show the activity's dialog. They subscribe an
 * HttpSubscriber whose success path calls loadingData and then onSuccess on the view, and they
 * register that subscription's disposable with mRxManager. The bind list arrives as
 * BankCardVerificationBean items and is reshaped into BackingBanksBean, so the same adapter and
 * click handler serve both lists.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.backingbanks;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylero.zhyq.app.usercenter.adapter.backingBanks.BackingBanksAdapter;
import com.cylero.zhyq.app.usercenter.bean.BackingBanksBean;
import com.cylero.zhyq.app.usercenter.bean.BankCardVerificationBean;
import com.cylero.zhyq.app.usercenter.data.backingbanks.BackingBanksApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.ui.base.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BackingBanksPresenter extends BasePresenter<BackingBanksContact.View> implements BackingBanksContact.Presenter {
    private BackingBanksApi backingBanksApi = new BackingBanksApi();

    @Override
    public View getHeaderLayout() {
        return null;
    }

    @Override
    public void initMenuItemclickListener(RecyclerView rvBackingBanks) {
        rvBackingBanks.addOnItemTouchListener(new OnRecyclerItemClickListener(rvBackingBanks) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, final RecyclerView recyclerView) {
                // Only an operation type containing 0 returns a bank; any other type leaves taps
                // without effect. BankCardAddActivity's argument ends in 0 when choosing an
                // opening bank and in 1 for the view-only list.
                if(mView.getOperationType().contains("0")){//即选择开户行 而不是 查看可用银行列表
                    //将所选银行返回给调用界面
                    Intent intent = new Intent();
                    // The tapped row's adapter position indexes the adapter's current data, so the
                    // bean matches the row on screen.
                    BackingBanksBean bank = ((BackingBanksAdapter) recyclerView.getAdapter()).getData().get(vh.getAdapterPosition());
                    intent.putExtra("bank_name", bank.getBank_name());
                    intent.putExtra("bank_code", bank.getBank_code());
                    intent.putExtra("BANK_VAlUE", bank.getCust_openorg_value());
                    // 1304 is the result code. BankCardAddActivity reads these extras under
                    // request code 1351 and does not check the result code.
                    mActivity.setResult(1304, intent);
                    mActivity.finish();
                }

            }
        });
    }

    @Override
    public void getBackingBanks(String card_type) {
        JSONObject jsonObject = null;
        try {
            // The body is {"card_type": card_type}, for example {"card_type":"DC"} in the add
            // flow.
            jsonObject = new JSONObject();
            jsonObject.put("card_type", card_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog stays up until the view's onSuccess or onError dismisses it.
        mActivity.showDialog();
        HttpSubscriber<List<BackingBanksBean>> httpSubscriber = new HttpSubscriber<List<BackingBanksBean>>(mView, mActivity, new HttpObserver<List<BackingBanksBean>>() {
            @Override
            public void onSuccess(HttpResult<List<BackingBanksBean>> httpResult) {
                mView.loadingData(httpResult);
                mView.onSuccess();
            }
        });
        backingBanksApi.getBackingBanks(jsonObject.toString())
                .subscribe(httpSubscriber);
        // The request is tracked in mRxManager alongside the presenter's other subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void getBackingBanksforBind(String type) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The body here is {"type": type}; BackingBanksActivity passes openOrg.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber<List<BackingBanksBean>> httpSubscriber = new HttpSubscriber<List<BackingBanksBean>>(mView, mActivity, new HttpObserver<List<BackingBanksBean>>() {
            @Override
            public void onSuccess(HttpResult<List<BackingBanksBean>> httpResult) {
                mView.loadingData(httpResult);
                mView.onSuccess();
            }
        });
        // The mapped result is observed on the Android main thread, because the view updates its
        // adapter from loadingData.
        backingBanksApi.getBackingBanksforBind(jsonObject.toString())
                .map(new Function<HttpResult<List<BankCardVerificationBean>>, Object>() {
                    @Override
                    public HttpResult<List<BackingBanksBean>> apply(@NonNull HttpResult<List<BankCardVerificationBean>> listHttpResult) throws Exception {
                        List<BankCardVerificationBean> data = listHttpResult.getData();
                        List<BackingBanksBean> backingBanksBeens = new ArrayList<BackingBanksBean>();
                        for (BankCardVerificationBean bankcard:data) {
                            BackingBanksBean backingBanksBean = new BackingBanksBean();
                            backingBanksBean.setCust_openorg_value(bankcard.getCust_openorg_value());
                            backingBanksBean.setBank_name(bankcard.getCust_openorg_name());
                            backingBanksBean.setBank_code(bankcard.getBank_code());
                            backingBanksBeens.add(backingBanksBean);
                        }
                        // A new HttpResult with code 200 and a fixed message carries the converted
                        // list; the server's own code and message are not carried over.
                        HttpResult<List<BackingBanksBean>> result = new HttpResult<List<BackingBanksBean>>();
                        result.setCode(200);//数据转换成功
                        result.setMessage("数据转换成功");
                        result.setData(backingBanksBeens);
                        return result;
                    }
                })
                .unsubscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }


    @Override
    public View getFooterLayout() {
        return null;
    }
}
