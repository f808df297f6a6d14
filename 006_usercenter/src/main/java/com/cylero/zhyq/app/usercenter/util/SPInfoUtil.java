/*
 * Static getters for user and loan values read through CommonUtil.get4SP, each with its own
 * default for a missing key. Every getter casts the result to String, so a value stored under one
 * of these keys with another type makes the cast throw ClassCastException. getStateName reads
 * audit_status and turns it into a display label through stateCheck.
 */
package com.cylero.zhyq.app.usercenter.util;

import com.cylero.zhyq.lib.base.util.CommonUtil;

public class SPInfoUtil {
    public static String getTDState() {
        // Defaults to "0" when istd is not stored.
        return (String) CommonUtil.get4SP("istd", "0");
    }

    public static String getUserID() {
        return (String) CommonUtil.get4SP("cust_no", "");
    }

    public static String getLoankey() {
        return (String) CommonUtil.get4SP("apply_loan_key", "");
    }

    public static String getUserName() {
        return (String) CommonUtil.get4SP("user_name", "");
    }

    public static String getPhone() {
        return (String) CommonUtil.get4SP("phone", "");
    }

    public static String getIdentityCode() {
        return (String) CommonUtil.get4SP("identity_code", "");
    }

    public static String getState() {
        // Defaults to "F" when check_status is not stored.
        return (String) CommonUtil.get4SP("check_status", "F");
    }

    public static String getAuditState() {
        // Defaults to "-1", which stateCheck turns into 无状态.
        return (String) CommonUtil.get4SP("audit_status", "-1");
    }

    public static String getStateName() {
        String stateCode = getAuditState();
        return stateCheck(stateCode);
    }

    public static String getInsertDate() {
        // Defaults to "1991-01-01" when no insert date is stored.
        return (String) CommonUtil.get4SP("insert_date", "1991-01-01");
    }

    // 审核状态码转换为显示名称，未知状态码返回“无状态”
    private static String stateCheck(String stateCode) {
        String stateName = "无状态";
        // A null code would make this String switch throw NullPointerException; any code outside
        // "0" to "12", such as the default "-1", keeps 无状态.
        switch (stateCode) {
            case "0":
                stateName = "未提交";
                break;
            case "1":
                stateName = "审核中";
                break;
            case "2":
                stateName = "已通过";
                break;
            case "3":
                stateName = "放款中";
                break;
            case "4":
                stateName = "已放款";
                break;
            case "5":
                stateName = "还款中";
                break;
            case "6":
                stateName = "已逾期";
                break;
            case "7":
                stateName = "已结清";
                break;
            case "8":
                stateName = "已拒绝";
                break;
            case "9":
                stateName = "已取消";
                break;
            case "10":
                stateName = "已驳回";
                break;
            case "11":
                stateName = "提现失败";
                break;
            case "12":
                stateName = "已撤销";
                break;
        }
        return stateName;
    }
}
