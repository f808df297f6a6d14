/*
 * Shows a screen whose single return button opens ExtractMoneyActivity and then closes this
 * screen. The presenter's request callbacks only close the loading dialog or show a warning toast.
 */
package com.cylero.zhyq.app.usercenter.ui.activity.bindingsuceed;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cylero.zhyq.app.usercenter.ExtractMoneyActivity;
import com.cylero.zhyq.app.usercenter.R;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;
import com.cylero.zhyq.lib.base.util.ToastUtil;

public class BindingSucceedActivity extends BaseActivity<BindingSucceedPresenter> implements BindingSucceedContract.View {
    @BindView(R.id.btn_return)
    Button btnReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.a__binding_suceed;
    }

    @Override
    protected BindingSucceedPresenter initPresent() {
        return new BindingSucceedPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Clicks on the return button are routed to processClick below.
        EventHelper.click(this, btnReturn);
    }


    @Override
    protected void processClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                // The presenter starts ExtractMoneyActivity with request code 1306 and no extras.
                // finish() then removes this screen, so going back from the next screen does not
                // return here.
                mPresenter.start2Activity(ExtractMoneyActivity.class, 1306, new String[0]);
                finish();
                break;
        }
    }

    @Override
    public void showMessage(String message, int type) {
        // The type argument is ignored, and every message is shown as a warning toast.
        ToastUtil.showToast(message, ToastUtil.PromptType.warning);
    }

    @Override
    public void onError() {
        dismissDialog();
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }
}
