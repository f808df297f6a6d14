/*
 * Carries the outcome of a platform task back to the host: a success flag, a message, and the
 * open, task and organization identifiers. It is Parcelable so LorroRioManager's receiver can read
 * it from a broadcast extra, and the Parcel constructor mirrors writeToParcel field for field.
 */
package com.lorrorio.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class DataResult implements Parcelable {

    private String message;
    private String openId;
    private String taskId;
    private String organizationId;
    private String organizationType;
    private boolean success;

    public DataResult() {
    }

    /**
     * Reads the five strings in write order, then the flag. readString gives back null for a
     * string written as null, so unset fields come through the trip as null.
     */
    protected DataResult(Parcel in) {
        message = in.readString();
        openId = in.readString();
        taskId = in.readString();
        organizationId = in.readString();
        organizationType = in.readString();
        // The flag travels as one byte, 1 or 0, and any nonzero byte counts as success.
        success = in.readByte() != 0;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOrganizationId(String organizationId) {

        this.organizationId = organizationId;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Lists every field for logging, with null fields printed as the text null.
     */
    @Override
    public String toString() {
        return "DataResult{" +
                "message='" + message + '\'' +
                ", openId='" + openId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", organizationType='" + organizationType + '\'' +
                ", isSuccess=" + success +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(openId);
        dest.writeString(taskId);
        dest.writeString(organizationId);
        dest.writeString(organizationType);
        // Must stay last so that it matches the byte read at the end of the Parcel constructor.
        dest.writeByte((byte) (success ? 1 : 0));
    }

    /**
     * Lets Android rebuild the result from the Parcel inside the broadcast.
     */
    public static final Creator<DataResult> CREATOR = new Creator<DataResult>() {
        @Override
        public DataResult createFromParcel(Parcel source) {
            return new DataResult(source);
        }

        @Override
        public DataResult[] newArray(int size) {
            return new DataResult[size];
        }
    };


}
