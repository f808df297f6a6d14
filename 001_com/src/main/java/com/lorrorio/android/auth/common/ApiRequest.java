/*
 * Adapts the app's form POST calls to Volley. The constructor turns the parameter map into an
 * x-www-form-urlencoded body string and sets a single-attempt retry policy. The response bytes are
 * read as UTF-8 text and parsed into a JSONObject. A ResponseCallback serves as both the success
 * and the error listener, so one object receives every outcome of the request.
 */
package com.lorrorio.android.auth.common;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends JsonRequest<JSONObject> {

    public ApiRequest(String url, Map<String, String> params, ResponseCallback callback) {
        // Passes the same callback twice, once as the success listener and once as the error
        // listener, and always uses POST.
        this(Request.Method.POST, url, params, callback, callback);
    }

    public ApiRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, encodeParams(params), listener, errorListener);
        Logger.debugLog("VolleyQueueController", "url: " + url);
        Logger.debugLog("VolleyQueueController", "params: " + encodeParams(params));
        // 10000 ms timeout, zero retries and a backoff multiplier of 1.0: a request that times out
        // fails at once instead of being sent again.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0f));
    }

    private static final String FORM_CONTENT_TYPE = String.format("application/x-www-form-urlencoded; charset=%s", "utf-8");

    // Builds a form body; values are URL-encoded twice
    public static String encodeParams(Map<String, String> params) {
        // A null or empty map gives a null body. Entries with an empty name are skipped, and an
        // empty value is sent as name= with nothing after it.
        if (params != null && params.size() > 0) {
            StringBuilder encodedParams = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();

                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }

                    encodedParams.append(URLEncoder.encode(name, "UTF-8"));
                    encodedParams.append("=");
                    if (TextUtils.isEmpty(value)) {
                        encodedParams.append("");
                    } else {
                        // Example: the value x y becomes x+y after the first pass and x%2By after
                        // the second, so the server must decode twice to get x y back.
                        encodedParams.append(URLEncoder.encode(URLEncoder.encode(value, "UTF-8"), "UTF-8"));
                    }
                    encodedParams.append("&");
                }
                // Cuts off the & appended after the last pair, so a=1&b=2& becomes a=1&b=2.
                return encodedParams.toString().substring(0, encodedParams.length() - 1);
            } catch (UnsupportedEncodingException uee) {
                uee.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getBodyContentType() {
        return FORM_CONTENT_TYPE;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the headers declare. Text that
            // is not a JSON object becomes a ParseError for the error listener.
            String jsonString = new String(response.data, Charset.forName("UTF-8"));
            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }
}
