/*
 * Lists the organizations of one type fetched for the current token and opens the one the user
 * chooses. onCreate wires the views, titles the screen by organization type and starts the list
 * request. areaCallback shows loading, parses the JSON reply with Gson and fills the adapter. When
 * the page parameter names a target organization, the matching entry is opened at once and this
 * screen finishes instead of showing the list. Before the next screen starts, openArea writes the
 * chosen id and name into the shared PageParameter.
 */
package com.lorrorio.android.auth.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.bean.area.AreaConfig;
import com.lorrorio.android.auth.bean.area.AreaListResult;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.ActivityNavigator;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.ui.adapter.AreaListAdapter;
import com.lorrorio.android.auth.ui.widget.TitleLayout;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

public class AccessListActivity extends BasicActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = AccessListActivity.class.getName();

    private TitleLayout titleLayout;
    private ListView listView;
    private View headerView;

    /**
     * areaList holds the same list given to the adapter, and onItemClick indexes it directly by
     * row position.
     */
    private AreaListAdapter adapter;
    private List<AreaConfig> areaList;

    /**
     * Receives the replies to AccessApi.requestCrawlerList. onStart shows the loading dialog, and
     * both onError and onData dismiss it before doing anything else.
     */
    private ResponseHandler areaCallback = new ResponseHandler() {
        @Override
        public void onStart() {
            showLoading(null);
        }

        @Override
        public void onError(String e) {
            dismissLoading();
            showError(e);
        }

        @Override
        public void onData(JSONObject data) {
            Logger.debugLog(TAG, "onFinish " + data.toString());
            dismissLoading();
            try {
                Gson gson = new Gson();
                AreaListResult result = gson.fromJson(data.toString(), AreaListResult.class);
                // Only return code "0" counts as success. Any other code shows the server's return
                // message and leaves the adapter empty.
                if ("0".equals(result.getReturnCode())) {
                    areaList = result.getList();
                    String targetOrganizationId = null;
                    if (getPageParameter() != null) {
                        targetOrganizationId = getPageParameter().getTargetOrganizationId();
                    }
                    String orgType = getOrganizationType();
                    // Replaces the title that setupList may have set while a redirect was pending.
                    if ("COMMERCE".equals(orgType)) {
                        titleLayout.setTitle("电商");
                    }
                    // Skipped while the activity is finishing, so no new screen is opened from one
                    // that is closing.
                    if (!TextUtils.isEmpty(targetOrganizationId) && !isActivityFinished()) {
                        // 如果带有目标机构参数，那么直接进入该机构
                        for (AreaConfig config : areaList) {
                            if (TextUtils.equals(config.getId(), targetOrganizationId)) {
                                openArea(config);
                                // finish runs even when the matching entry is not "ENABLE":
                                // openArea then opens nothing and this screen simply closes. When
                                // no id matches, the loop falls through and the full list is
                                // shown.
                                finish();
                                return;
                            }
                        }
                    }
                    adapter.setAreas(areaList);
                } else {
                    showError(result.getReturnMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError("列表数据获取失败");
            }
        }
    };

    @Override
    public void applyTheme(Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == titleLayout.getLeftImage().getId()) {
            // 返回按钮点击
            finish();
        }
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.ListView);
        titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
        headerView = LayoutInflater.from(this).inflate(R.layout.lorrorio_head_view_color_gray, null);
    }

    /**
     * Must run after initViews, because it uses titleLayout, listView and headerView.
     */
    private void setupList() {
        String orgType = getOrganizationType();
        boolean showImage = true;
        if ("BANK".equals(orgType)) {
            titleLayout.setTitle("网银");
        } else if ("COMMERCE".equals(orgType)) {
            titleLayout.setTitle("电商");
            if (getPageParameter() != null && !TextUtils.isEmpty(getPageParameter().getTargetOrganizationId())) {
                titleLayout.setTitle("自动跳转中...");
            }
        } else if ("TELECOM".equals(orgType)) {
            titleLayout.setTitle("运营商");
            // Telecom rows are built without images, because showImage is handed to the adapter.
            showImage = false;
        }
        titleLayout.setLeftClickListener(this);
        // The header is added before setAdapter and cannot be selected. It occupies position 0,
        // which is why onItemClick subtracts one.
        listView.addHeaderView(headerView, null, false);
        adapter = new AreaListAdapter(this, showImage);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The request goes out only after the adapter exists, because the callback fills that
        // adapter.
        AccessApi.requestCrawlerList(this, areaCallback, getToken(), orgType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_webview_access_list);
        initViews();
        setupList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (areaList == null || areaList.size() == 0) {
            return;
        }
        // Example: the first data row arrives as position 1 and maps to areaList.get(0).
        AreaConfig config = areaList.get(position - 1);
        if (config != null && "ENABLE".equals(config.getStatus())) {
            Logger.debugLog(TAG, "TOKEN: " + getToken());
            openArea(config);
        }
    }

    private void openArea(AreaConfig config) {
        // The enabled check is repeated here because the automatic-open path reaches this method
        // without the filter in onItemClick.
        if (config == null || !"ENABLE".equals(config.getStatus())) return;
        // The activity's own PageParameter is changed in place before it is passed to the next
        // screen.
        PageParameter parameter = getPageParameter();
        parameter.setOrganizationId(config.getId());
        parameter.setOrganizationName(config.getName());
        // Commerce entries open a web page with the entry's page info, and every other type opens
        // the login screen.
        if ("COMMERCE".equals(getOrganizationType())) {
            // 电商直接打开Webview
            ActivityNavigator.openWebview(this, parameter, config.getPageInfo());
        } else {
            ActivityNavigator.openLogin(this, parameter);
        }
    }
}
