/*
 * Reads the access type, token, target organization id and color from the launching intent, with
 * saved state as a fallback, packs them into a PageParameter and forwards it to the matching
 * screen, then closes itself. BANK, COMMERCE and TELECOM go to the access list, FUND goes to the
 * fund area list, and any other type opens nothing.
 */
package com.lorrorio.android.auth.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lorrorio.android.auth.Color;
import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.common.ActivityNavigator;

/**
 * 接入类型中介页面
 */
public class PlatformActivity extends BasicActivity {
    private String accessType;
    private String accessToken;
    private String targetOrganizationId;
    private Color colorConfig;

    /**
     * No layout is ever set on this screen, so there is nothing to style.
     */
    @Override
    public void applyTheme(Color color) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessType = getIntent().getStringExtra("extra_access_type");
        accessToken = getIntent().getStringExtra("extra_access_token");
        targetOrganizationId = getIntent().getStringExtra("extra_target_organization_id");
        colorConfig = getIntent().getParcelableExtra("extra_color_config");
        // Type and token fall back to saved state when null or empty; organization id and color
        // fall back only when null.
        if (TextUtils.isEmpty(accessType) && null != savedInstanceState) {
            accessType = savedInstanceState.getString("extra_access_type");
        }
        if (TextUtils.isEmpty(accessToken) && null != savedInstanceState) {
            accessToken = savedInstanceState.getString("extra_access_token");
        }
        if (null == targetOrganizationId && null != savedInstanceState) {
            targetOrganizationId = savedInstanceState.getString("extra_target_organization_id");
        }
        if (null == colorConfig && null != savedInstanceState) {
            colorConfig = savedInstanceState.getParcelable("extra_color_config");
        }
        PageParameter parameter = new PageParameter();
        parameter.setOrganizationType(accessType);
        parameter.setToken(accessToken);
        parameter.setColor(colorConfig);
        parameter.setTargetOrganizationId(targetOrganizationId);
        if ("BANK".equals(accessType)
                || "COMMERCE".equals(accessType)
                || "TELECOM".equals(accessType)) {
            ActivityNavigator.openAccessList(this, parameter);
        } else if ("FUND".equals(accessType)) {
            ActivityNavigator.openFundAreaList(this, parameter);
        }
        // finish runs on every path, including when no type matched, so this screen never stays in
        // the back stack.
        finish();
    }
}
