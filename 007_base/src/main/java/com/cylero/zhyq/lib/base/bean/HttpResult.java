/*
 * Generic envelope of a server reply, holding a numeric status code, a message and a payload of
 * type T.
 */
package com.cylero.zhyq.lib.base.bean;

/**
 * The reply of every server call: {"code":..,"message":..,"data":..}; data is the service's bean.
 */
public class HttpResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The payload is printed through its own toString, so a null payload prints as null.
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}
