/*
 * Shows a pull-to-refresh list of events. Setup binds a linear RecyclerView to an EventItemAdapter
 * and hands the list and the refresh layout to an EventPresenter for item-click and refresh
 * handling. It then requests events. The presenter reports back through showMessage, onError,
 * onSuccess and loadingData, which stop the refresh animations and replace the adapter's data.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylero.zhyq.app.usercenter.adapter.event.EventItemAdapter;
import com.cylero.zhyq.app.usercenter.ui.activity.event.EventContact;
import com.cylero.zhyq.app.usercenter.ui.activity.event.EventPresenter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

import java.util.List;

public class EventActivity extends BaseActivity<EventPresenter> implements EventContact.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_events)
    RecyclerView events;

    private EventItemAdapter mAdapter;

    @Override
    protected void processClick (View v) {
        switch (v.getId()) {

            default:

                break;
        }
    }

    @Override
    protected int getLayoutId () {
        return R.layout.a__event;
    }

    @Override
    protected EventPresenter initPresent () {
        return new EventPresenter();
    }


    @Override
    protected void initEventAndData () {
        EventHelper.click(this);
        mAdapter = new EventItemAdapter(this);
        events.setLayoutManager(new LinearLayoutManager(this));
        events.setAdapter(mAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableLoadmore(false);
        // Listeners are attached only after the adapter and header are in place, and the first
        // request is sent last so its result finds the adapter ready; the arguments 0 and 7 go to
        // the presenter as given.
        mPresenter.initMenuItemclickListener(events);
        mPresenter.initRefreshListener(refreshLayout);
        mPresenter.getEvents(0, 7);
    }

    @Override
    public void showMessage (String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError () {
        dismissDialog();
        // Both finishers run on error just as on success, so a failed pull does not leave the
        // header spinning.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess () {
        dismissDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadingData (HttpResult result) {
        // The null check skips results that arrive before initEventAndData has built the adapter;
        // the payload is cast to a raw List and replaces the whole list rather than being
        // appended.
        if (mAdapter != null) {
            mAdapter.setNewData((List) result.getData());
        }
    }
}
