package com.cylero.zhyq.lib.base.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson conversions; a bean's field names are its JSON keys.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String parseBeanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static JSONObject parseBeanToJsonObject(Object bean) throws JSONException {
        return new JSONObject(GSON.toJson(bean));
    }

    /**
     * @param type the list type, e.g. from a Gson TypeToken
     */
    public static List<?> parseJsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
