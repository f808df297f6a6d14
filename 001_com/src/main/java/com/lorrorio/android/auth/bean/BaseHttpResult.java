/*
 * The return code and message that every reply of the data server carries inside its data object;
 * "0" means success, any other code comes with a message to show.
 */
package com.lorrorio.android.auth.bean;

import com.google.gson.annotations.SerializedName;

public class BaseHttpResult {

    @SerializedName("return_code")
    private String returnCode;
    @SerializedName("return_message")
    private String returnMessage;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }
}
