/*
 * Wraps each endpoint of the JSON API as a static call. Every method joins the API base URL from
 * ServerConfig with an endpoint name, fills a form-parameter map with the token and the call's own
 * fields, and hands it to a new RequestSender, which calls the callback's onStart and queues a
 * POST. Results come back asynchronously through the same ResponseCallback, and nothing is kept
 * between calls.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorio.android.auth.config.ServerConfig;

import java.util.HashMap;
import java.util.Map;

public class AccessApi {

    /**
     * Unlike the other calls, this writes token, organization_id and publickey_id into the
     * caller's own map, overwriting any entries with those names. The map must therefore be
     * mutable, and it stays changed after the call.
     */
    public static void startCrawler(Context context, ResponseCallback callback, Map<String, String> params, String organizationId, String token, String publicKeyId) {
        String url = ServerConfig.getJsonApiUrl() + "crawler_do";
        params.put("token", token);
        params.put("organization_id", organizationId);
        params.put("publickey_id", publicKeyId);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestPublicKey(Context context, ResponseCallback callback, String token) {
        String url = ServerConfig.getJsonApiUrl() + "get_publickey";
        Map<String, String> params = new HashMap<>();
        // Every public-key request also sends the fixed flag test=n, and no parameter lets callers
        // change it.
        params.put("test", "n");
        params.put("token", token);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestCrawlerList(Context context, ResponseCallback callback, String token, String organizationType) {
        String url = ServerConfig.getJsonApiUrl() + "crawler_list";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The list request sends a fixed version value of 102 on every call.
        params.put("version", "102");
        params.put("organization_type", organizationType);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestCrawlerProgress(Context context, ResponseCallback callback, String token, String taskId, String captchaMobile, String captchaPicture) {
        String url = ServerConfig.getJsonApiUrl() + "crawler_progress";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("taskid", taskId);
        // Captcha answers are optional: a null or empty string leaves the key out of the form
        // entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(captchaMobile)) {
            params.put("captcha_mobile", captchaMobile);
        }
        if (!TextUtils.isEmpty(captchaPicture)) {
            params.put("captcha_picture", captchaPicture);
        }
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestBaseUrl(Context context, ResponseCallback callback, String token) {
        // Posts to the API base URL itself, with no endpoint name appended.
        String url = ServerConfig.getJsonApiUrl() + "";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestOrganization(Context context, ResponseCallback callback, String token, String organizationId) {
        String url = ServerConfig.getJsonApiUrl() + "crawler_organization";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("organization_id", organizationId);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestCrawlStatus(Context context, ResponseCallback callback, String token, String taskId) {
        String url = ServerConfig.getJsonApiUrl() + "crawler_status";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("taskid", taskId);
        new RequestSender(context).send(url, params, callback);
    }

    public static void requestRawDataSummary(Context context, ResponseCallback callback, String token, String taskId) {
        String url = ServerConfig.getJsonApiUrl() + "raw_data_summary";
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // This endpoint names the task parameter task_id, whereas crawler_progress and
        // crawler_status use taskid.
        params.put("task_id", taskId);
        new RequestSender(context).send(url, params, callback);
    }
}
