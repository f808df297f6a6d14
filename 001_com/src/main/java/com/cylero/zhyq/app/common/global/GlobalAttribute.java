/*
 * Holds the string keys used when passing values between parts of the app. Declaring them once as
 * interface constants, implicitly public static final, keeps the sending and receiving sides on
 * the same spelling.
 */
package com.cylero.zhyq.app.common.global;

/**
 * 传递参数时使用的键名
 */

public interface GlobalAttribute {
    String BASE_STATE = "base_state";   //基本信息认证状态
    String COMPANY_STATE = "company_state";   //公司信息认证状态
    String FACE_STATE = "face_state";   //人脸信息认证状态
    String USER_NAME = "user_name";
    String PHONE = "phone";
    String CUST_NO = "cust_no";
    String BANK_CODE = "bank_code";
    String BANK_NAME = "bank_name";
    /**
     * Unlike most keys here the value is camelCase, so code should use this constant rather than
     * retype the string.
     */
    String CARD_NO = "cardNo";
    String ORDER_MONEY = "order_money";
    String REQUESTNO = "requestno";
    String ISTD = "istd";
    String MONTHAMT = "monthAmt";
    String INSTALL_NUM = "install_num";
    String MTHREPAYDATE = "mthRepayDate";
    String REPAY_TERM = "repay_term";
    String REPAY_AMT_MIN = "repay_amt_min";
    String INSERT_DATE = "insert_date";
    String TITLE_TEXT = "title_text";
    String AUDIT_STATUS = "audit_status";
    String MODEL = "model";
    /**
     * The value keeps the mixed-case spelling of the constant name exactly, lowercase l included.
     */
    String BANK_VAlUE = "BANK_VAlUE";
    String SFZZM= "IMG_POSITIVE";
    String SFZFM = "IMG_OSITIVE";
    String APPLY_LOAN_KEY = "apply_loan_key";
    String IDENTITY_CODE = "identity_code";
    String WEB_URL = "web_url";
    String HUN_YAN = "hun_yan";
    String OPERATION_TYPE = "operationType";
    String START = "start";
    String PDF_PLUG_IN_UNIT_LOAD_STATE = "pdfPlugInUnitLoadState";
    String USER_STATE = "user_state";
    String CHECK_STATUS = "check_status";
    String AUTH_STATE = "auth_state";
    String AUDIT_TYPE = "audit_type";
    String MESSAGE_TAG = "message_tag";
}
