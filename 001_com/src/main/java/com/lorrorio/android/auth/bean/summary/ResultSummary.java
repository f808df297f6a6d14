/*
 * The reply of raw_data_summary: the return code and message plus the summary of the finished
 * task under data, whose type the caller picks by organization type.
 */
package com.lorrorio.android.auth.bean.summary;

import com.lorrorio.android.auth.bean.BaseHttpResult;

public class ResultSummary<T> extends BaseHttpResult {

    private T data;

    public T getData() {
        return data;
    }
}
