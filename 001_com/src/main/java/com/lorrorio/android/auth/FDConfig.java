/*
 * Holds the access token and target organization id that startPlatformActivity copies into the
 * launch Intent; toString shows only the token.
 */
package com.lorrorio.android.auth;

public class FDConfig {

    private String token;
    private String targetOrganizationId;

    public String getTargetOrganizationId() {
        return targetOrganizationId;
    }

    public String getToken() {
        return token;
    }

    public void setTargetOrganizationId(String targetOrganizationId) {
        this.targetOrganizationId = targetOrganizationId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "FDConfig{" +
                "token='" + token + '\'' +
                '}';
    }
}
