/*
 * Loads loan records for a customer number through LoanRecordApi, pushes the response into the
 * view, and reacts to list clicks and pull-to-refresh. A click on an enabled item saves its
 * apply-loan key to shared preferences and opens LoanDetailActivity with that item. A
 * pull-to-refresh repeats the fetch for the stored user ID. Each request reports back through
 * loadingData then onSuccess, or through showMessage then onError, and its disposable is handed to
 * mRxManager.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.loanrecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylero.zhyq.app.usercenter.LoanDetailActivity;
import com.cylero.zhyq.app.usercenter.adapter.loanRecord.LoanItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.LoanItemBean;
import com.cylero.zhyq.app.usercenter.data.loanrecord.LoanRecordApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;
import com.cylero.zhyq.lib.base.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @tittle 贷款记录
 */
public class LoanRecordPresenter extends BasePresenter<LoanRecordContact.View> implements LoanRecordContact.Presenter, View.OnClickListener {

    private LoanRecordApi loanRecordApi = new LoanRecordApi();


    @Override
    public android.view.View getHeaderLayout() {
        return null;
    }

    @Override
    public void initMenuItemclickListener(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                LoanItemAdapter loanItemAdapter = (LoanItemAdapter) recyclerView.getAdapter();
                // Finds the row in the adapter's current data by the holder's adapter position.
                LoanItemBean item = loanItemAdapter.getData().get(vh.getAdapterPosition());
                // Items whose isOnClick is false are ignored, so no detail screen opens and the
                // stored key stays unchanged.
                if (item.isOnClick()) {
                    // The key is saved to preferences before the detail screen starts, and the
                    // item itself goes along as the "model" extra with request code 0.
                    CommonUtil.set2SP("apply_loan_key", item.getApply_loan_key());
                    start2ActivityPlus(LoanDetailActivity.class, 0, "model", item);
                }
            }
        });
    }

    @Override
    public android.view.View getFooterLayout() {
        return null;
    }

    @Override
    public void getLoanRecords(int pageIndex, String custNo) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            // The request body is a JSON object holding only cust_no, for example
            // {"cust_no":"123"}.
            param.put("cust_no", custNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult result) {
                // Data is set before onSuccess, so the list is already filled when the dialog
                // closes and the refresh animation ends.
                mView.loadingData(result);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult httpResult) {
                mView.showMessage(httpResult.getMessage());
                mView.onError();
            }
        });
        loanRecordApi.getLoanRecord(param.toString()).subscribe(httpSubscriber);
        // Adds the subscription's disposable to mRxManager, alongside the presenter's other
        // subscriptions.
        mRxManager.add(httpSubscriber.getDisposable());
    }


    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

    @Override
    public void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The user ID is read again on every pull, and the index passed is always 0.
                getLoanRecords(0, SPInfoUtil.getUserID());
            }
        });
    }
}
