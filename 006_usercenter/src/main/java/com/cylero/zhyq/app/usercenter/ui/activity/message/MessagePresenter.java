/*
 * Loads the current user's messages a page at a time and marks a tapped message as read. Each
 * request builds a JSON body, shows the activity's dialog and sends the body through MessageApi
 * with an HttpSubscriber. It then adds the subscription's disposable to mRxManager, and the
 * results come back to MessageContact.View as callbacks. The page cursor is shared state that
 * moves only when a page loads successfully. Because of this, refresh restarts at page 1 and
 * load-more asks for the page after the last one that succeeded.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.message.MessageItemAdapter;
import com.cylero.zhyq.app.usercenter.bean.MessageBean;
import com.cylero.zhyq.app.usercenter.data.message.MessageApi;
import com.cylero.zhyq.app.usercenter.listeners.OnRecyclerItemClickListener;
import com.cylero.zhyq.app.usercenter.ui.activity.identityinformation.IdentityInformationActivity;
import com.cylero.zhyq.app.usercenter.util.SPInfoUtil;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.components.okhttp.HttpObserver;
import com.cylero.zhyq.lib.base.ui.base.BasePresenter;
import com.cylero.zhyq.lib.base.ui.base.HttpSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：消息管理体现层
 */
public class MessagePresenter extends BasePresenter<MessageContact.View> implements MessageContact.Presenter, View.OnClickListener {

    /**
     * Holds the last page that loaded successfully. It starts at 0, so a nextPage() before any
     * load asks for page 1.
     */
    private int pageIndex;//页数
    /**
     * The size that refresh and load-more send. It is replaced by the size used in the last
     * successful load.
     */
    private int pageSize = 7;//初始化设置为7条
    private MessageApi messageApi = new MessageApi();

    @Override
    public android.view.View getHeaderLayout() {
        return null;
    }

    @Override
    public void initMenuItemclickListener(RecyclerView recyclerview) {
        recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, RecyclerView parent) {

                // Looks up the tapped bean by adapter position. The list's adapter must be a
                // MessageItemAdapter whose data list is indexed the same way as its positions.
                MessageBean.MsglistBean msglistBean = ((MessageItemAdapter) parent.getAdapter()).getData().get(vh.getAdapterPosition());
                // Saves the row position on the bean so the view can update that row when
                // resetMessageState is called later.
                msglistBean.position = vh.getAdapterPosition();
                updateMessageState(msglistBean);
            }
        });
    }

    @Override
    public android.view.View getFooterLayout() {
        return null;
    }

    @Override
    public void getMessages(int pageIndex, int pageSize, String custNo) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("cust_no", custNo);
            param.put("pageIndex", pageIndex);
            param.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog opens before the request; the View's onSuccess and onError callbacks are
        // where it is expected to close.
        mActivity.showDialog();
        HttpSubscriber<MessageBean> httpSubscriber = new HttpSubscriber<>(mView, mActivity, new HttpObserver<MessageBean>() {
            @Override
            public void onSuccess(HttpResult<MessageBean> httpResult) {
                // The order matters. The view gets the data for the requested page first, and only
                // then does the cursor move to that page. A failed or empty response leaves
                // pageIndex as it was. For example, if pageIndex is 2 and page 3 fails, the next
                // load-more asks for page 3 again.
                mView.loadingData(httpResult, pageIndex);
                resetParam(pageIndex, pageSize);
                mView.onSuccess();
            }

            @Override
            public void onFailed(HttpResult httpResult) {
                mView.onError();
            }

            @Override
            public void notData(HttpResult httpResult) {
                mView.onError();
            }
        });
        messageApi.getMessages(param.toString()).subscribe(httpSubscriber);
        // Registering the disposable lets the request be cleared along with the others that
        // mRxManager tracks.
        mRxManager.add(httpSubscriber.getDisposable());
    }

    @Override
    public void updateMessageState(MessageBean.MsglistBean msglistBean) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            param.put("id", msglistBean.id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mActivity.showDialog();
        HttpSubscriber httpSubscriber = new HttpSubscriber(mView, mActivity, new HttpObserver() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                // The local bean is flagged read only after the server accepts the update. Only
                // onSuccess is handled here, so on any other outcome the flag stays unchanged.
                msglistBean.is_readed = "1";
                mView.resetMessageState(msglistBean);
                mView.onSuccess();
            }
        });
        messageApi.updateMessageState(param.toString()).subscribe(httpSubscriber);
        mRxManager.add(httpSubscriber.getDisposable());
    }


    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_userIcon:
                //跳转身份信息
                start2Activity(IdentityInformationActivity.class, 1300);
                break;
        }
    }

    /**
     * Records the page and size of the last successful load. Only getMessages' success path calls
     * this.
     */
    private void resetParam(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * Asks for the page after the last one that loaded, using the stored user ID. For example,
     * once pages 1 and 2 have succeeded, pageIndex is 2 and this requests page 3.
     */
    public void nextPage() {
        getMessages(pageIndex + 1, pageSize, SPInfoUtil.getUserID());
    }

    @Override
    public void initRefreshListener(RefreshLayout refreshLayout) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                // Refresh always starts again at page 1 with the current size; on success,
                // pageIndex becomes 1.
                getMessages(1, pageSize, SPInfoUtil.getUserID());
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载更多
                nextPage();
            }
        });
    }
}
