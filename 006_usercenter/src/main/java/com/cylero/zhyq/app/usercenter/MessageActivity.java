/*
 * Lists the user's messages in a RecyclerView with pull-to-refresh. initEventAndData attaches the
 * adapter, passes the list and refresh layout to the presenter for item-click and refresh
 * handling, and requests page 1 for the stored user ID. The presenter reports back through
 * loadingData, which replaces the list for page 1 and appends for later pages. It also calls
 * resetMessageState when one row changes, and onSuccess or onError to end the loading indicators.
 */
package com.cylero.zhyq.app.usercenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.cylero.zhyq.app.usercenter.adapter.message.MessageItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.MessageBean;
import com.cylero.zhyq.app.usercenter.ui.activity.message.MessageContact;
import com.cylero.zhyq.app.usercenter.ui.activity.message.MessagePresenter;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContact.View {
    @BindView(R.id.rv_messages)
    RecyclerView messages;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageItemAdapter mAdapter;

    /**
     * EventHelper.click gets no views, so no click reaches this method and the switch has only its
     * default branch.
     */
    protected void processClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a__message;
    }

    @Override
    protected MessagePresenter initPresent() {
        return new MessagePresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this);

        mAdapter = new MessageItemAdapter(this);
        messages.setLayoutManager(new LinearLayoutManager(this));
        messages.setAdapter(mAdapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        mPresenter.initMenuItemclickListener(messages);
        mPresenter.initRefreshListener(refreshLayout);
        // Page index 1 makes loadingData replace the adapter's data rather than append to it.
        mPresenter.getMessages(1, 7, SPInfoUtil.getUserID());
    }

    @Override
    public void showMessage(String msg, int state) {
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        // Both outcomes stop the refresh and load-more animations, so the indicator never keeps
        // spinning after a request ends.
        dismissDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void resetMessageState(MessageBean.MsglistBean item) {
        // item.position must be a valid index in the adapter's data; the entry is replaced in
        // place, and only that row is redrawn.
        mAdapter.getData().set(item.position, item);
        mAdapter.notifyItemChanged(item.position);
    }

    @Override
    public void loadingData(HttpResult<MessageBean> result, int pageIndex) {
        if (mAdapter == null)
            return;
        // A refresh (page 1) swaps in the new list; any other page index appends its messages to
        // the end.
        if (pageIndex == 1) {
            mAdapter.setNewData(result.getData().msglist);
        } else {
            mAdapter.addData(result.getData().msglist);
        }
    }
}
