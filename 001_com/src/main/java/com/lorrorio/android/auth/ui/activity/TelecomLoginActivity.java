/*
 * Shows a login form built from a page configuration fetched from the server, collects the entered
 * values, RSA-encrypts the password and starts a task through AccessApi.startCrawler. onCreate
 * sets the layout and finds the views, then initListeners requests the page config, and a public
 * key is preloaded without feedback. pageCallback parses the config and bindLoginPage draws the
 * title, the agreement label, an optional tab strip and the input rows. A login click collects and
 * checks the values, fetches a key only if none is stored or it has expired, and then
 * encryptAndLogin sends the request. On success loginCallback opens the task progress screen, and
 * loggingIn blocks repeat clicks until a response or failure clears it.
 */
package com.lorrorio.android.auth.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.R;
import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.bean.PublicKeyConfig;
import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.bean.area.PageInfo;
import com.lorrorio.android.auth.bean.login.Items;
import com.lorrorio.android.auth.bean.login.LoginPageConfig;
import com.lorrorio.android.auth.bean.login.Options;
import com.lorrorio.android.auth.bean.login.Parameters;
import com.lorrorio.android.auth.common.AccessApi;
import com.lorrorio.android.auth.common.ActivityNavigator;
import com.lorrorio.android.auth.common.Logger;
import com.lorrorio.android.auth.common.PublicKeyManager;
import com.lorrorio.android.auth.common.ResponseHandler;
import com.lorrorio.android.auth.common.RsaUtils;
import com.lorrorio.android.auth.common.UiUtils;
import com.lorrorio.android.auth.common.ViewStyler;
import com.lorrorio.android.auth.config.ServerConfig;
import com.lorrorio.android.auth.ui.adapter.SimpleTabAdapter;
import com.lorrorio.android.auth.ui.widget.DividerLine;
import com.lorrorio.android.auth.ui.widget.TitleLayout;
import com.lorrorio.android.auth.ui.widget.login.InputLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TelecomLoginActivity extends BasicActivity implements View.OnClickListener {

    private static final String TAG = TelecomLoginActivity.class.getName();

    private TitleLayout titleLayout;
    private View contentView;

    private LinearLayout inputListLayout;
    private TextView agreementText;
    private TextView agreementTitleText;
    private TextView loginButton;

    private RecyclerView tabRecyclerView;

    /**
     * Set at the start of a login click and cleared on every failure path and on the login
     * response; while it is true, further login clicks are ignored.
     */
    private boolean loggingIn;
    /**
     * Null until the page response arrives; collectParams returns an empty map while it is null.
     */
    private LoginPageConfig loginPageConfig;
    /**
     * Kept in a field so the key callback can continue the login later; encryptAndLogin overwrites
     * its password entry in place, and each click builds a fresh map, so a retry never encrypts a
     * value twice.
     */
    private Map<String, String> requestParams;
    /**
     * Set in bindLoginPage and passed to the agreement web view.
     */
    private String organizationName;

    private List<Items> currentItems;
    /**
     * The parameter set now on screen; replaced whenever a tab is selected, and read by
     * collectParams.
     */
    private Parameters currentParameters;

    private PublicKeyManager publicKeyLoader;
    /**
     * Null until a key fetch succeeds; at login it is fetched again when null or expired.
     */
    private PublicKeyConfig publicKeyConfig;

    private ResponseHandler pageCallback = new ResponseHandler() {
        @Override
        public void onStart() {
            showLoading(null);
        }

        @Override
        public void onError(String errorMsg) {
            dismissLoading();
            showError(errorMsg);
        }

        @Override
        public void onData(JSONObject data) {
            Logger.debugLog(TAG, "PageResponse " + data.toString());
            dismissLoading();

            try {
                // Any parse failure, including an unexpected JSON shape, ends in the catch block
                // and shows a fixed message.
                LoginPageConfig resp = new Gson().fromJson(data.toString(), LoginPageConfig.class);
                if ("0".equals(resp.getReturnCode())) {
                    bindLoginPage(resp);
                } else {
                    showError(resp.getReturnMessage());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                showError("页面数据获取失败");
            }

        }
    };

    /**
     * Both outcomes clear loggingIn so the login button works again.
     */
    private ResponseHandler loginCallback = new ResponseHandler() {
        @Override
        public void onStart() {
            showLoading(null);
        }

        @Override
        public void onError(String errorMsg) {
            loggingIn = false;
            dismissLoading();
            showError(errorMsg);
        }

        @Override
        public void onData(JSONObject data) {
            Logger.debugLog(TAG, "LoginResponse :: " + data.toString());
            dismissLoading();
            loggingIn = false;
            TaskInfo taskInfo = TaskInfo.parseJson(data);
            Logger.debugLog(TAG, "LoginResponse parseJson :: " + taskInfo.toString());
            if (!"0".equals(taskInfo.getReturnCode())) {
                showError(taskInfo.getReturnMessage());
            } else {
                // The page name is copied onto the task before the progress screen opens.
                taskInfo.setName(loginPageConfig.getName());
                ActivityNavigator.openTaskProgress(TelecomLoginActivity.this, getPageParameter(), taskInfo);
            }
        }
    };

    /**
     * The tab strip is built only when there is more than one parameter set; either way the first
     * set is shown first. A null or empty list leaves the form with no inputs.
     */
    private void bindLoginPage(LoginPageConfig config) {
        loginPageConfig = config;
        contentView.setVisibility(View.VISIBLE);
        titleLayout.setTitle(loginPageConfig.getName());

        organizationName = "运营商数据采集服务协议";
        agreementTitleText.setText("《" + organizationName + "》");

        List<Parameters> parameters = loginPageConfig.getParameters();
        if (parameters != null && parameters.size() != 0) {
            // several parameter sets are offered as tabs
            if (parameters.size() > 1) {
                initTabs(loginPageConfig.getParameters());
                showParameters(parameters.get(0));
            } else {
                showParameters(parameters.get(0));
            }
        }
    }

    /**
     * Clears the input list and rebuilds it with one InputLayout per item, each tagged with the
     * item name, and puts a divider only between neighbours. For example, three items give three
     * inputs and two dividers. Null parameters or an empty item list leave the list empty.
     */
    private void showParameters(Parameters parameters) {
        currentItems = null;

        currentParameters = parameters;
        inputListLayout.removeAllViews();
        if (currentParameters == null) {
            return;
        }

        currentItems = currentParameters.getItems();
        if (currentItems == null || currentItems.isEmpty()) {
            return;
        }

        // Left margin of each divider: 15dp converted to pixels for this screen.
        int marginLeftPx = UiUtils.dpToPx(this, 15.0F);
        int index = 0;

        for (Items item : currentItems) {
            InputLayout inputLayout = new InputLayout(this, item);
            inputLayout.setTag(item.getName());
            inputListLayout.addView(inputLayout);

            index += 1;
            // index counts the items added so far, so no divider follows the last item.
            if (index != currentItems.size()) {
                inputListLayout.addView(new DividerLine(this, marginLeftPx, 0));
            }
        }

    }

    private void initTabs(final List<Parameters> parameters) {
        Logger.debugLog(TAG, "initTabs");
        ViewStub vs = (ViewStub) findViewById(R.id.ViewStub_Tabs);
        // A ViewStub replaces itself in the layout when inflated, so this method works only once
        // per activity.
        View tabs = vs.inflate();

        tabRecyclerView = (RecyclerView) tabs.findViewById(R.id.RecyclerView_Tabs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The base constructor calls getItems, so the tab count and tab widths come from this
        // list.
        SimpleTabAdapter adapter = new SimpleTabAdapter(this) {
            @Override
            public List getItems() {
                return parameters;
            }

            @Override
            public void onTabSelected(int position, Object tab) {
                super.onTabSelected(position, tab);
                showParameters((Parameters) tab);
            }

            @Override
            public void bindItem(ViewHolder holder, Object t) {
                super.bindItem(holder, t);
                Parameters tab = (Parameters) t;
                holder.setTabText(tab.getLabel());
            }
        };

        tabRecyclerView.setHasFixedSize(true);
        tabRecyclerView.setLayoutManager(layoutManager);
        tabRecyclerView.setAdapter(adapter);
    }

    /**
     * With showFeedback true (a login click), progress is shown, a success continues the pending
     * login with requestParams, and an error clears loggingIn. With false the fetch is silent and
     * its result is only stored.
     */
    private void requestPublicKey(final boolean showFeedback) {
        // A new loader per call, so that its callback sees this call's showFeedback.
        publicKeyLoader = new PublicKeyManager(this) {
            @Override
            public String getToken() {
                return TelecomLoginActivity.this.getToken();
            }
        }.setCallback(new PublicKeyManager.Callback() {
            @Override
            public void onStart() {
                if (showFeedback) {
                    showLoading(null);
                }
            }

            @Override
            public void onSuccess(PublicKeyConfig configInfo) {
                // The key is stored whether or not feedback is shown.
                TelecomLoginActivity.this.publicKeyConfig = configInfo;
                if (showFeedback) {
                    dismissLoading();
                    encryptAndLogin(requestParams);
                }
            }

            @Override
            public void onError(String error) {
                if (showFeedback) {
                    loggingIn = false;
                    dismissLoading();
                    showError(error);
                }
            }
        });

        publicKeyLoader.fetchPublicKey();

    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the first such value returns false;
     * an empty map returns true.
     */
    private boolean allFieldsFilled(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }

        return true;
    }

    private void initViews() {
        titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
        contentView = findViewById(R.id.ScrollView_Content);
        inputListLayout = (LinearLayout) findViewById(R.id.LinearLayout_Input_List);
        agreementText = (TextView) findViewById(R.id.TextView_User_Agreement);
        agreementTitleText = (TextView) findViewById(R.id.TextView_User_Agreement_Title);
        loginButton = (TextView) findViewById(R.id.TextView_Button);
    }

    /**
     * Only the entry keyed "password" changes: its UTF-8 bytes are RSA-encrypted with the stored
     * key and replaced by Base64 text without line breaks. Both callers pass requestParams, which
     * is the map sent below. Any exception clears loggingIn and shows a fixed message.
     */
    private void encryptAndLogin(Map<String, String> params) {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if ("password".equals(entry.getKey())) {
                    byte[] encrypt = RsaUtils.encryptWithKeyString(entry.getValue().getBytes("UTF-8"), publicKeyConfig.getPublicKey(false));
                    String encryptValue = new String(Base64.encode(encrypt, Base64.NO_WRAP));
                    Logger.debugLog(TAG, "EncryptValue :: \n" + encryptValue);
                    entry.setValue(encryptValue);
                }
            }

            // The public key id is sent alongside the encrypted value, together with the
            // organization id and token.
            AccessApi.startCrawler(this, loginCallback, requestParams, getOrganizationId(), getToken(), publicKeyConfig.getPublicKeyId());
        } catch (Exception ex) {
            ex.printStackTrace();
            loggingIn = false;
            showError("数据加密失败");
        }
    }

    /**
     * Must run after initViews because it uses the views found there; it also starts the
     * page-config request, whose callback fills those views.
     */
    private void initListeners() {
        findViewById(R.id.FrameLayout_User_Agreement).setOnClickListener(this);
        agreementTitleText.setOnClickListener(this);
        titleLayout.setLeftClickListener(this);
        loginButton.setOnClickListener(this);

        AccessApi.requestOrganization(this, pageCallback, getToken(), getOrganizationId());
    }

    /**
     * When tabs are shown, the selected set's name and value go in first. Then for each item, the
     * first checked option adds its name and value, followed by the item's own name and value. A
     * later put with the same key overwrites an earlier one. For example, two option-less items
     * "phone" and "password" give just those two keys.
     */
    private Map<String, String> collectParams() {
        if (loginPageConfig == null) {
            return new HashMap<>();
        }

        List<Parameters> parameters = loginPageConfig.getParameters();
        if (parameters == null || parameters.isEmpty()) {
            return new HashMap<>();
        }

        Map<String, String> params = new HashMap<>();

        if (parameters.size() > 1) {
            params.put(currentParameters.getName(), currentParameters.getValue());
        }

        List<Items> items = currentParameters.getItems();
        for (Items item : items) {
            List<Options> options = item.getOptions();
            if (options != null && !options.isEmpty()) {
                for (Options option : options) {
                    if (option.isChecked()) {
                        params.put(option.getName(), option.getValue());
                        // Only the first checked option of an item is recorded.
                        break;
                    }
                }
            }
            params.put(item.getName(), item.getValue());
        }

        return params;
    }

    @Override
    public void applyTheme(Color color) {
        ViewStyler.applyTitleStyle(color, titleLayout);
        ViewStyler.applyButtonStyle(this, color, loginButton);
    }

    @Override
    public void onClick(View v) {
        // The two title images are matched by their view ids; the other controls are matched by
        // layout ids.
        int id = v.getId();
        if (id == titleLayout.getLeftImage().getId()) {
            finish();
        } else if (id == titleLayout.getRightImage().getId()) {
            setResult(357913941);
            finish();
        } else if (id == R.id.TextView_Button) {
            // A click that arrives while a login is still running is dropped.
            if (!loggingIn) {
                loggingIn = true;
                requestParams = collectParams();
                Logger.debugLog(TAG, requestParams.keySet().toString());

                if (!allFieldsFilled(requestParams)) {
                    showToast("请填写必填项");
                    loggingIn = false;
                } else if (!agreementText.isEnabled()) {
                    showToast("请查看并同意数据采集服务协议");
                    loggingIn = false;
                } else {
                    // Reusing a stored, unexpired key skips a network round trip before the login
                    // request.
                    if (publicKeyConfig == null || publicKeyConfig.isPublicKeyExpiry()) {
                        requestPublicKey(true);
                    } else {
                        encryptAndLogin(requestParams);
                    }
                }

            }
        } else if (id == R.id.FrameLayout_User_Agreement) {
            // The enabled state of agreementText serves as the agreement flag that the login click
            // checks.
            agreementText.setEnabled(!agreementText.isEnabled());
        } else if (id == R.id.TextView_User_Agreement_Title) {
            PageParameter pageParameter = getPageParameter();
            pageParameter.setOrganizationName(organizationName);

            PageInfo pageInfo = new PageInfo();
            // The agreement URL comes from a server format string filled with the token.
            pageInfo.setLoginUrl(String.format(ServerConfig.getProtocolUrlFormat(), getToken()));
            ActivityNavigator.openWebview(this, pageParameter, pageInfo);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be set before initViews, and initViews before
        // initListeners.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrorio_activity_telecom_login);
        initViews();
        initListeners();
        // preload the public key without showing any feedback
        requestPublicKey(false);
    }

    /**
     * Only delegates, so loggingIn, the page config and the key are not kept across re-creation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
