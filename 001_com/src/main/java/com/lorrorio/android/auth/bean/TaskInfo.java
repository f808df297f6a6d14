/*
 * Models the state of a server-side task: parseJson builds it from a JSON response, and it travels
 * between Android components as a Parcelable. parseJson copies the top-level return code and
 * message, then the fields of the nested task_info object, then those of the task_wait object
 * inside task_info, all into flat string fields. The Parcel constructor and writeToParcel move all
 * fourteen fields in one fixed order. Callers read the result through the getters, and any field
 * whose key was absent stays null.
 */
package com.lorrorio.android.auth.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskInfo implements Parcelable {

    /**
     * parseJson never sets this field; only setName or the Parcel constructor gives it a value.
     */
    private String name;
    private String returnCode;
    private String returnMessage;

    private String errorMessage;
    private String progressMessage;
    private String openId;
    private String progress;
    private String taskId;
    private String status;

    /**
     * The wait fields mirror the task_wait object inside task_info, and all five stay null when
     * that object is absent.
     */
    private String waitType;
    private String waitMessage;
    private String waitMobile;
    private String waitPicture;
    private String waitExpiry;

    public TaskInfo() {
    }

    /**
     * The field order here must match writeToParcel exactly, because a Parcel stores values by
     * position and not by name. A new field has to be added at the same place in both methods.
     */
    protected TaskInfo(Parcel source) {
        this.name = source.readString();
        this.returnCode = source.readString();
        this.returnMessage = source.readString();
        this.errorMessage = source.readString();
        this.progressMessage = source.readString();
        this.openId = source.readString();
        this.progress = source.readString();
        this.taskId = source.readString();
        this.status = source.readString();
        this.waitType = source.readString();
        this.waitMessage = source.readString();
        this.waitMobile = source.readString();
        this.waitPicture = source.readString();
        this.waitExpiry = source.readString();
    }

    /**
     * Each key is copied only if it is present, so a response holding just return_code yields an
     * instance whose other fields are null. Any JSONException abandons the whole parse, for
     * instance when task_info or task_wait is present but is not a JSON object. The stack trace is
     * then printed and null is returned, so callers must check for null.
     */
    public static TaskInfo parseJson(JSONObject object) {
        try {
            TaskInfo info = new TaskInfo();
            // These top-level fields sit beside task_info, not inside it.
            if (object.has("return_code")) info.setReturnCode(object.getString("return_code"));
            if (object.has("return_message")) info.setReturnMessage(object.getString("return_message"));
            if (object.has("task_info")) {
                JSONObject taskObject = object.getJSONObject("task_info");
                if (taskObject.has("error_message"))
                    info.setErrorMessage(taskObject.getString("error_message"));
                if (taskObject.has("progress_message"))
                    info.setProgressMessage(taskObject.getString("progress_message"));
                if (taskObject.has("open_id")) info.setOpenId(taskObject.getString("open_id"));
                // Progress is kept as the raw string from the JSON and is not parsed as a number.
                if (taskObject.has("progress")) info.setProgress(taskObject.getString("progress"));
                if (taskObject.has("task_id")) info.setTaskId(taskObject.getString("task_id"));
                if (taskObject.has("status")) info.setStatus(taskObject.getString("status"));
                // task_wait is read only when task_info exists, since it is nested one level
                // deeper.
                if (taskObject.has("task_wait")) {
                    JSONObject waitObject = taskObject.getJSONObject("task_wait");
                    if (waitObject.has("type")) info.setWaitType(waitObject.getString("type"));
                    if (waitObject.has("message")) info.setWaitMessage(waitObject.getString("message"));
                    if (waitObject.has("mobile")) info.setWaitMobile(waitObject.getString("mobile"));
                    if (waitObject.has("picture")) info.setWaitPicture(waitObject.getString("picture"));
                    if (waitObject.has("expiry")) info.setWaitExpiry(waitObject.getString("expiry"));
                }
            }
            return info;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException; a successful parse always returns from inside the
        // try.
        return null;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen strings in the order the Parcel constructor reads them. flags plays no
     * part, because every field is a plain string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.returnCode);
        dest.writeString(this.returnMessage);
        dest.writeString(this.errorMessage);
        dest.writeString(this.progressMessage);
        dest.writeString(this.openId);
        dest.writeString(this.progress);
        dest.writeString(this.taskId);
        dest.writeString(this.status);
        dest.writeString(this.waitType);
        dest.writeString(this.waitMessage);
        dest.writeString(this.waitMobile);
        dest.writeString(this.waitPicture);
        dest.writeString(this.waitExpiry);
    }

    /**
     * Used by the platform to rebuild a TaskInfo, or an array of them, from a Parcel.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getName() {
        return name;
    }

    public String getOpenId() {
        return openId;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressMessage() {
        return progressMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getWaitExpiry() {
        return waitExpiry;
    }

    public String getWaitMessage() {
        return waitMessage;
    }

    public String getWaitMobile() {
        return waitMobile;
    }

    public String getWaitPicture() {
        return waitPicture;
    }

    public String getWaitType() {
        return waitType;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgressMessage(String progressMessage) {
        this.progressMessage = progressMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setWaitExpiry(String waitExpiry) {
        this.waitExpiry = waitExpiry;
    }

    public void setWaitMessage(String waitMessage) {
        this.waitMessage = waitMessage;
    }

    public void setWaitMobile(String waitMobile) {
        this.waitMobile = waitMobile;
    }

    public void setWaitPicture(String waitPicture) {
        this.waitPicture = waitPicture;
    }

    public void setWaitType(String waitType) {
        this.waitType = waitType;
    }

    /**
     * Lists every field in declaration order; null fields print as the text null.
     */
    @Override
    public String toString() {
        return "TaskInfo{" +
                "name='" + name + '\'' +
                ", returnCode='" + returnCode + '\'' +
                ", returnMessage='" + returnMessage + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", progressMessage='" + progressMessage + '\'' +
                ", openId='" + openId + '\'' +
                ", progress='" + progress + '\'' +
                ", taskId='" + taskId + '\'' +
                ", status='" + status + '\'' +
                ", waitType='" + waitType + '\'' +
                ", waitMessage='" + waitMessage + '\'' +
                ", waitMobile='" + waitMobile + '\'' +
                ", waitPicture='" + waitPicture + '\'' +
                ", waitExpiry='" + waitExpiry + '\'' +
                '}';
    }
}
