/*
 * Result page: on creation it takes the TaskInfo from the intent, or from saved state, requests
 * the raw-data summary for that task's id, and lists the returned summary with a completion button
 * as the list footer. taskCallback shows loading and checks the generic return code, and only then
 * does showResult parse the typed summary chosen by organization type. Back is disabled, so the
 * footer's complete button is the way out; whenever the activity is destroyed it broadcasts a
 * successful result for the stored task.
 */
package com.lorrorio.android.auth.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.BaseHttpResult;
import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.bean.summary.BankSummary;
import com.lorrorio.android.auth.bean.summary.CommerceSummary;
import com.lorrorio.android.auth.bean.summary.FundSummary;
import com.lorrorio.android.auth.bean.summary.ResultSummary;
import com.lorrorio.android.auth.bean.summary.TelecomSummary;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.BroadcastSender;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.ui.adapter.SummaryAdapter;
import com.lorrorio.android.auth.ui.model.SummaryItem;
import com.lorrorio.android.auth.ui.widget.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 结果页
 */
public class TaskCompleteActivity extends BasicActivity implements View.OnClickListener {
    private static final String TAG = TaskCompleteActivity.class.getName();

    private TitleLayout titleLayout;
    private ListView listView;
    private TextView completeButton;
    private View footerView;

    private SummaryAdapter resultAdapter;

    /**
     * 拉取结果摘要的回调
     */
    private ResponseHandler taskCallback = new ResponseHandler() {
        @Override
        public void onStart() {
            showLoading("");
        }

        @Override
        public void onError(String message) {
            // Both onError and onData dismiss the loading indicator that onStart shows.
            dismissLoading();
            showError(message);
        }

        @Override
        public void onData(JSONObject result) {
            Logger.debugLog(TAG, "onFinish :: " + result.toString());
            dismissLoading();
            Gson gson = new Gson();
            // The response is parsed first as BaseHttpResult only to read its return code; any
            // code other than "0", for example "1", shows the server's message and returns before
            // the typed parse, leaving the list unchanged.
            BaseHttpResult returnResult = gson.fromJson(result.toString(), BaseHttpResult.class);
            if (!"0".equals(returnResult.getReturnCode())) {
                showError(returnResult.getReturnMessage());
                return;
            }
            showResult(result);
        }
    };
    
    private TaskInfo taskInfo;

    /**
     * 展示结果
     */
    private void showResult(JSONObject result) {
        // The organization type picks the generic argument of ResultSummary, so getData comes back
        // as BankSummary, CommerceSummary, FundSummary or TelecomSummary and is then cast to
        // SummaryItem; the list always holds exactly this one item.
        String type = getOrganizationType();
        String organizationId = getOrganizationId();

        List<SummaryItem> items = new ArrayList<>();
        Type token = null;
        Gson gson = new Gson();
        if ("BANK".equals(type)) {
            token = new TypeToken<ResultSummary<BankSummary>>() {
            }.getType();
        } else if ("COMMERCE".equals(type)) {
            token = new TypeToken<ResultSummary<CommerceSummary>>() {
            }.getType();
        }
        if ("FUND".equals(type)) {
            token = new TypeToken<ResultSummary<FundSummary>>() {
            }.getType();
        } else if ("TELECOM".equals(type)) {
            token = new TypeToken<ResultSummary<TelecomSummary>>() {
            }.getType();
        }
        ResultSummary resultSummary = gson.fromJson(result.toString(), token);
        items.add((SummaryItem) resultSummary.getData());
        // The adapter and footer are set up on the first result only: the footer is added once and
        // before setAdapter, and it is not selectable (false). Later results only replace the
        // items.
        if (null == resultAdapter) {
            resultAdapter = new SummaryAdapter(this, type, organizationId);
            listView.addFooterView(footerView, null, false);
            listView.setAdapter(resultAdapter);
        }
        resultAdapter.setItems(items);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        titleLayout = findViewById(R.id.TitleLayout);
        listView = findViewById(R.id.ListView);
        footerView = LayoutInflater.from(this).inflate(R.layout.lorrorio_foot_view_complete_page_complete_button, null);
        completeButton = footerView.findViewById(R.id.TextView_Complete);
    }

    /**
     * 拉取任务数据
     */
    private void fetchTaskData() {
        // The complete button's listener is attached even when no task was received; the request
        // goes out only when taskInfo exists, keyed by the token and the task's id.
        completeButton.setOnClickListener(this);
        if (null != taskInfo) {
            AccessApi.requestRawDataSummary(this, taskCallback, getToken(), taskInfo.getTaskId());
        }
    }

    @Override
    public void applyTheme(com.lorrorio.android.auth.Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
        ViewStyler.applyButtonStyle(this, color, completeButton);
    }

    /**
     * The empty body swallows Back, keeping the user on the result page until complete is pressed.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the login page with the same page parameter; this page is not finished and stays
        // underneath.
        if (id == titleLayout.getRightImage().getId()) {
            // 右上角按钮
            Intent intent = new Intent();
            intent.setClass(this, TelecomLoginActivity.class);
            intent.putExtra("extra_page_parameter", getPageParameter());
            startActivity(intent);
        } else if (id == R.id.TextView_Complete) {
            // 完成
            setResult(357913941);
            // The fixed result code set just before goes back to the activity that launched this
            // one; the destroy that follows sends the task broadcast.
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_task_complete);

        taskInfo = getIntent().getParcelableExtra("extra_task_info");
        if (taskInfo == null && null != savedInstanceState) {
            taskInfo = savedInstanceState.getParcelable("extra_task_info");
        }

        initViews();
        fetchTaskData();
    }

    @Override
    protected void onDestroy() {
        // Reports the task as finished successfully (true) together with its error message on
        // every destroy, however the page was closed; nothing is sent when no task was received.
        if (taskInfo != null) {
            BroadcastSender.sendTaskResult(this, taskInfo, getOrganizationId(), getOrganizationType(), true, taskInfo.getErrorMessage());
        }
        
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so onCreate can recover taskInfo from saved state when the intent no longer
        // carries it.
        outState.putParcelable("extra_task_info", taskInfo);
    }
}
