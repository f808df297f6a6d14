/*
 * Starts each screen of the access flow from a BasicActivity, packing the shared PageParameter,
 * plus a TaskInfo or PageInfo where needed, into Intent extras. Every method uses
 * startActivityForResult with the same request code 100, so the caller's onActivityResult cannot
 * tell these screens apart by request code. The target activities must read the same extra keys
 * that are written here.
 */
package com.lorrorio.android.auth.common;

import android.content.Intent;

import com.lorrorio.android.auth.bean.PageParameter;
import com.lorrorio.android.auth.bean.TaskInfo;
import com.lorrorio.android.auth.bean.area.PageInfo;
import com.lorrorio.android.auth.ui.activity.AccessListActivity;
import com.lorrorio.android.auth.ui.activity.BasicActivity;
import com.lorrorio.android.auth.ui.activity.TelecomLoginActivity;
import com.lorrorio.android.auth.ui.activity.CommonWebviewActivity;
import com.lorrorio.android.auth.ui.activity.FundAreaListActivity;
import com.lorrorio.android.auth.ui.activity.TaskCompleteActivity;
import com.lorrorio.android.auth.ui.activity.TaskProgressActivity;

public class ActivityNavigator {

    /**
     * Passes only the page parameter, under the key extra_page_parameter that every method here
     * shares.
     */
    public static void openAccessList(BasicActivity activity, PageParameter pageParameter) {
        Intent intent = new Intent();
        intent.setClass(activity, AccessListActivity.class);
        intent.putExtra("extra_page_parameter", pageParameter);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The task progress and task complete screens both receive the TaskInfo under the same key,
     * extra_task_info.
     */
    public static void openTaskProgress(BasicActivity activity, PageParameter pageParameter, TaskInfo taskInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, TaskProgressActivity.class);
        intent.putExtra("extra_page_parameter", pageParameter);
        intent.putExtra("extra_task_info", taskInfo);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The webview screen is the only one that receives a PageInfo, under extra_page_info.
     */
    public static void openWebview(BasicActivity activity, PageParameter pageParameter, PageInfo pageInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, CommonWebviewActivity.class);
        intent.putExtra("extra_page_info", pageInfo);
        intent.putExtra("extra_page_parameter", pageParameter);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Starts TelecomLoginActivity with just the page parameter.
     */
    public static void openLogin(BasicActivity activity, PageParameter pageParameter) {
        Intent intent = new Intent();
        intent.setClass(activity, TelecomLoginActivity.class);
        intent.putExtra("extra_page_parameter", pageParameter);
        activity.startActivityForResult(intent, 100);
    }

    public static void openTaskComplete(BasicActivity activity, PageParameter pageParameter, TaskInfo taskInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, TaskCompleteActivity.class);
        intent.putExtra("extra_page_parameter", pageParameter);
        intent.putExtra("extra_task_info", taskInfo);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Starts FundAreaListActivity with just the page parameter, like openAccessList.
     */
    public static void openFundAreaList(BasicActivity activity, PageParameter pageParameter) {
        Intent intent = new Intent();
        intent.setClass(activity, FundAreaListActivity.class);
        intent.putExtra("extra_page_parameter", pageParameter);
        activity.startActivityForResult(intent, 100);
    }
}
