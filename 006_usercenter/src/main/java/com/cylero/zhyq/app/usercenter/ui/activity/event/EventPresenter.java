/*
 * Loads a paged list of events and turns list gestures into navigation. Pull-to-refresh and
 * load-more both go through getEvents. After a successful response, that method stores the page it
 * asked for, and nextPage asks for the stored page plus one. Tapping a list row opens a web view
 * for that event's URL and name. Tapping the user icon opens the identity information screen.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.event.EventItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.EventBean;
import com.cylero.zhyq.app.usercenter.data.event.EventApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.identityinformation.IdentityInformationActivity;
import com.cylero.zhyq.app.usercenter.ui.activity.mainwebview.MainWebViewActivity;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;

import org.json.JSONObject;

public class EventPresenter extends BasePresenter<EventContact.View> implements EventContact.Presenter, View.OnClickListener {
    /**
     * Page size used by refresh and load-more; on success it is overwritten by the size that was
     * requested.
     */
    private int pageSize = 7;
    /**
     * Index of the last page loaded successfully; it starts at 0.
     */
    private int pageIndex;

    private EventApi eventApi = new EventApi();


    @Override
    public View getHeaderLayout() {
        // No header view is supplied.
        return null;
    }


    @Override
    public View getFooterLayout() {
        // No footer view is supplied.
        return null;
    }


    @Override
    public void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts again from page 0 and keeps the current page size.
                getEvents(0, pageSize);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the page after the last one loaded successfully.
                nextPage();
            }
        });
    }

    @Override
    public void getEvents(final int pageIndex, final int pageSize) {
        // The request body is an empty JSON object; pageIndex and pageSize take part only in the
        // local paging state.
        JSONObject jsonObject = new JSONObject();
        mActivity.showDialog();
        HttpSubscriber<EventBean> subscriber = new HttpSubscriber<EventBean>(mView, mActivity, new HttpObserver<EventBean>() {
            @Override
            public void onSuccess(HttpResult<EventBean> eventBeanHttpResult) {
                // The view gets the raw result first, then the paging state is updated, then the
                // loading state ends.
                mView.loadingData(eventBeanHttpResult);
                // Paging state advances only on success. For example, with pageIndex 1, load-more
                // requests page 2. If that fails, pageIndex stays 1 and the next load-more asks
                // for page 2 again.
                resetParam(pageIndex, pageSize);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult<EventBean> o) {
                // A failed request does not touch the paging state.
                mView.onError();
            }

            @Override
            public void notData(HttpResult<EventBean> o) {
                // A response with no data is treated like a failure, so the paging state is not
                // advanced.
                mView.onError();
            }
        });
        eventApi.getEvents(jsonObject.toString()).subscribe(subscriber);
        // The subscription is kept in mRxManager so it can be disposed with the presenter.
        mRxManager.add(subscriber.getDisposable());
    }

    private void resetParam(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public void nextPage() {
        // Uses the stored state, so calling this before any successful load requests page 1.
        getEvents(pageIndex + 1, pageSize);
    }

    @Override
    public void initMenuItemclickListener(final RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView recyclerView) {
                // The row is looked up by its adapter position in the EventItemAdapter's data
                // list, so the RecyclerView must use that adapter.
                final EventBean itemData = ((EventItemAdapter)recyclerView.getAdapter()).getData().get(vh.getAdapterPosition());
                // Extras are passed as "key,value" strings. web_url takes the event's activity
                // URL, title_text takes its name, and operationType is fixed to HD. Request code
                // 1307.
                start2Activity(MainWebViewActivity.class, 1307,new String[]{
                    "web_url,"+ itemData.getActivity_url(),"title_text,"+itemData.getActivity_name(),"operationType,HD"
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the user icon is handled; it opens IdentityInformationActivity with request code
        // 1300 and no extras.
        switch (view.getId()) {
            case R.id.iv_userIcon:
                start2Activity(IdentityInformationActivity.class, 1300, new String[0]);
                break;
        }
    }
}
