/*
 * Reports a finished task by packing the task, organization and outcome fields into a DataResult
 * and broadcasting it with a fixed action.
 */
package com.lorrorio.android.auth.common;

import android.content.Context;
import android.content.Intent;

import com.lorrorio.android.auth.DataResult;
import com.lorrorio.android.auth.bean.TaskInfo;

public class BroadcastSender {

    public static void sendTaskResult(Context context, TaskInfo taskInfo, String organizationId, String organizationType, boolean isSuccess, String taskDesc) {
        DataResult dataResult = new DataResult();
        dataResult.setOrganizationId(organizationId);
        dataResult.setOrganizationType(organizationType);
        dataResult.setOpenId(taskInfo.getOpenId());
        dataResult.setTaskId(taskInfo.getTaskId());
        dataResult.setSuccess(isSuccess);
        dataResult.setMessage(taskDesc);

        Intent intent = new Intent();
        intent.setAction("com.lorrorio.android.auth.ACTION_SEND_MESSAGE");
        // Setting the package limits delivery to receivers in this app. A receiver must read the
        // result from the extra_message_key extra.
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_message_key", dataResult);
        context.sendBroadcast(intent);
    }
}
