/*
 * Shows a read-only list of the signed-in user's identity details and closes when its single
 * button is tapped. The presenter supplies the list rows and attaches the row touch listener. This
 * activity binds the views, wires the adapter, and turns presenter outcomes into a toast or a
 * dismissed dialog.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.identityinformation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.app.usercenter.adapter.identityInformation.InfoItemAdapter;
import com.cylero.zhyq.lib.base.bean.HttpResult;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

public class IdentityInformationActivity extends BaseActivity<IdentityInformationPresenter>
        implements IdentityInformationContact.View {

    @BindView(R.id.rv_content_in_identityInformation)
    RecyclerView rvContentIdentityInformation;
    @BindView(R.id.btn_operationButton_in_identityInformation)
    Button btnOperationButton;

    //--------------------------------------啟動頁面--------------------------------
    @Override
    protected int getLayoutId() {
        return R.layout.a__identity_information;
    }

    @Override
    protected IdentityInformationPresenter initPresent() {
        return new IdentityInformationPresenter();
    }

    /**
     * The adapter is filled from mPresenter.initMenuItem before it is attached, and the layout
     * manager is set before the adapter. The touch listener is added last, once the list is fully
     * set up.
     */
    @Override
    protected void initEventAndData() {
        //設定點擊事件
        EventHelper.click(this, btnOperationButton);
        //列表初始化
        InfoItemAdapter mAdapter= new InfoItemAdapter(this);
        mAdapter.setNewData(mPresenter.initMenuItem());
        rvContentIdentityInformation.setLayoutManager(new LinearLayoutManager(this));
        rvContentIdentityInformation.setAdapter(mAdapter);
        mPresenter.initInfoItemclickListener(rvContentIdentityInformation);
    }

    /**
     * Only the operation button is handled; any other id falls through the switch and does
     * nothing.
     */
    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_operationButton_in_identityInformation:
                finish();
                break;
        }
    }

    @Override
    public void loadingData(HttpResult result) {


    }

    //------------------------------------错误和提示信息

    @Override
    public void showMessage(String msg, int state) {
        // The state argument is ignored, so every message appears as a warning toast.
        ToastUtil.showToast(msg, ToastUtil.PromptType.warning);
    }

    /**
     * Both outcome callbacks only dismiss the progress dialog, so success and failure look the
     * same on screen.
     */
    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }



}
