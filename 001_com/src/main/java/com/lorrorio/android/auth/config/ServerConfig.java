/*
 * Chooses the server address for every API, icon and protocol URL. Public static flags select the
 * staging or the production base, and a system property can move the path onto another host.
 */
package com.lorrorio.android.auth.config;

public class ServerConfig {

    /**
     * Both flags default to false and are plain public fields. URLs are rebuilt on every call, so
     * a change to either flag applies to the next URL requested.
     */
    public static boolean testEnvironment = false;
    public static boolean debugEnabled = false;

    public static boolean isTestEnvironment() {
        return testEnvironment;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static String getJsonApiUrl() {
        return server(isTestEnvironment() ? "http://api.staging.example/mobile/access/json/" : "https://api.production.example/mobile/access/json/");
    }

    public static String getIconUrlFormat() {
        // Returns a format string with one %s; String.format(getIconUrlFormat(), name) puts the
        // icon name before the @3x.png suffix.
        return server(isTestEnvironment() ? "http://api.staging.example/mobile/access/icon/%s@3x.png" : "https://api.production.example/mobile/access/icon/%s@3x.png");
    }

    public static String getProtocolUrlFormat() {
        return server(isTestEnvironment() ? "http://api.staging.example/mobile/access/h5/protocolUrl?showNav=0&p=%s" : "https://api.production.example/mobile/access/h5/protocolUrl?showNav=0&p=%s");
    }

    /** Where the system property zhyq.server is set (e.g. "http://127.0.0.1:5555"), the same path on that server. */
    private static String server(String url) {
        String server = System.getProperty("zhyq.server");
        return server == null || server.isEmpty() ? url : server + url.substring(url.indexOf("/mobile/"));
    }
}
