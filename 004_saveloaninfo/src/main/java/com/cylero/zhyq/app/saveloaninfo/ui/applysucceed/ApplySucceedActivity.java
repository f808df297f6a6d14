/*
 * Confirmation screen shown after a loan application is submitted. It has no presenter. Its only
 * action is the return button, wired through EventHelper, which closes the activity.
 */
package com.cylero.zhyq.app.saveloaninfo.ui.applysucceed;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cylero.zhyq.app.saveloaninfo.R;
import com.cylero.zhyq.lib.base.ui.base.BaseActivity;
import com.cylero.zhyq.lib.base.ui.base.IPresenter;
import com.cylero.zhyq.lib.base.util.EventHelper;

/**
 * 借款申请已提交
 */
public class ApplySucceedActivity extends BaseActivity<IPresenter> {

    @BindView(R.id.btn_return)
    Button mBtnReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_succeed;
    }

    @Override
    protected IPresenter initPresent() {
        // The screen makes no requests, so it runs without a presenter.
        return null;
    }

    @Override
    protected void initEventAndData() {
        EventHelper.click(this, mBtnReturn);
    }

    @Override
    protected void processClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
