/*
 * Maps a polled task status string onto Listener events and tells the caller whether to keep
 * polling. ACCEPT, PROGRESS_ACCEPT and LOGINNING only keep polling, while CRAWLING and EXTRACTING
 * also report steps 1 and 2. COMPLETE reports steps 3 and 4 and stops; INVALID and FAILURE stop
 * with onTaskStopped. WAIT stops and asks for the captcha kind named by the wait type, and an
 * unknown or null status stops silently.
 */
package com.lorrorio.android.auth.common;

import com.lorrorio.android.auth.bean.TaskInfo;

public class TaskStatusHandler {

    // Returns true while the task is still running and should be polled again
    public static boolean dispatchStatus(TaskInfo taskInfo, Listener listener) {
        // Starts as false, so every branch that does not set it ends polling.
        boolean isRunning = false;
        String taskStatus = taskInfo.getStatus();
        if ("INVALID".equals(taskStatus)) {
            if (listener != null) {
                listener.onTaskStopped(taskInfo);
            }
        } else if ("ACCEPT".equals(taskStatus)) {
            isRunning = true;
        } else if ("WAIT".equals(taskStatus)) {
            handleWaitState(taskInfo, listener);
        } else if ("PROGRESS_ACCEPT".equals(taskStatus)) {
            isRunning = true;
        } else if ("LOGINNING".equals(taskStatus)) {
            isRunning = true;
        } else if ("CRAWLING".equals(taskStatus)) {
            if (listener != null) {
                listener.onProgress(taskInfo, 1);
            }
            isRunning = true;
        } else if ("EXTRACTING".equals(taskStatus)) {
            if (listener != null) {
                listener.onProgress(taskInfo, 2);
            }
            isRunning = true;
        } else if ("COMPLETE".equals(taskStatus)) {
            if (listener != null) {
                // Both final steps are sent in order within one call, so step 4 always follows
                // step 3 directly.
                listener.onProgress(taskInfo, 3);
                listener.onProgress(taskInfo, 4);
            }
        } else if ("FAILURE".equals(taskStatus)) {
            if (listener != null) {
                listener.onTaskStopped(taskInfo);
            }
        }

        return isRunning;
    }

    private static void handleWaitState(TaskInfo taskInfo, Listener listener) {
        if (listener == null) {
            // Without a listener the wait state is dropped. A wait type other than the three below
            // also triggers no callback.
            return;
        }
        String waitType = taskInfo.getWaitType();
        if ("MOBILE".equals(waitType)) {
            listener.onMobileCaptchaRequired(taskInfo.getWaitMessage(), taskInfo.getWaitMobile());
        } else if ("PICTURE".equals(waitType)) {
            listener.onPictureCaptchaRequired(taskInfo.getWaitMessage(), taskInfo.getWaitPicture());
        } else if ("MOBILE_PICTURE".equals(waitType)) {
            listener.onMobilePictureCaptchaRequired(taskInfo.getWaitMessage(), taskInfo.getWaitMobile(), taskInfo.getWaitPicture());
        }
    }

    /**
     * onProgress receives steps 1 to 4, as set by dispatchStatus.
     */
    public interface Listener {
        void onTaskStopped(TaskInfo taskInfo);
        void onProgress(TaskInfo taskInfo, int step);
        void onMobileCaptchaRequired(String message, String mobile);
        void onMobilePictureCaptchaRequired(String message, String mobile, String picture);
        void onPictureCaptchaRequired(String message, String picture);
    }
}
