/*
 * Success screen for the credit step, with one button that closes the flow. A click finishes the
 * report and credit screens through AppManager, then calls AppManager's no-argument
 * finishActivity. It does not return its launch intent.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.creditSucceed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.app.saveloaninfo.ui.credit.CreditActivity;
import com.cylero.zhyq.app.saveloaninfo.ui.creditReport.CreditReportActivity;
import com.cylero.zhyq.lib.base.AppManager;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.util.EventHelper;

public class CreditSucceedActivity extends BaseActivity<CreditSucceedPresenter> implements CreditSucceedContract.View {

    /**
     * This layout reuses the ID btn_credit_next, so the switch in processClick matches on that ID.
     */
    @BindView(R.id.btn_credit_next)
    Button mBtnCreditSucceedBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_succeed;
    }

    @Override
    protected CreditSucceedPresenter initPresent() {
        return new CreditSucceedPresenter();
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, mBtnCreditSucceedBack);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_credit_next:
                // Both earlier screens of the flow are closed before the no-argument call on the
                // next line.
                AppManager.getAppManager().finishActivity(CreditReportActivity.class, CreditActivity.class);
                AppManager.getAppManager().finishActivity();
                break;

        }
    }

    @Override
    public Intent activityGetIntent() {
        // Returns null rather than the launch intent, so callers of this method must handle null.
        return null;
    }
}
