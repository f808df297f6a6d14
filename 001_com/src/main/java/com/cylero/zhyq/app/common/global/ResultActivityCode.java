package com.cylero.zhyq.app.common.global;

/**
 * startActivityForResult result_code
 */
public interface ResultActivityCode {

    /**
     * default
     */
    int RESULT_DEFAULT = 10000;

    /**
     * request_default
     */
    int REQUEST_DEFAULT = 10000 * 2;

    /**
     * edit live info result code
     */
    int RESULT_EDIT_LIVE_INFO = 10001;

    /**
     * edit contacts info result code
     */
    int RESULT_EDIT_CONTACTS = 10002;

    /**
     * edit base info result code
     */
    int RESULT_EDIT_BASE_INFO = 10003;

    /**
     * auth id card info result code（front）
     */
    int RESULT_AUTH_ID_CARD_1 = 10004;

    /**
     *  auth id card info result code（back）
     */
    int RESULT_AUTH_ID_CARD_2 = 10005;

    /**
     * 我的--代表的是从哪个界面返回的值
     */
    int MINE_CODE = 100 * 13;
    /**
     * 提现记录
     */
    int LOAN_RECORD_CODE = 100 * 13 + 1;
    /**
     * 我的--待还
     */
    int MY_BACKS_CODE = 100 * 13 + 2;
    /**
     * 还款--我的待还--添加银行卡
     */
    int ADD_BACKS_CODE = 100 * 13 + 3;
    /**
     * 还款--我的待还--添加银行卡--绑卡成功界面
     */
    int BACKING_BACKS_CODE = 100 * 13 + 4;
    /**
     * 除我的代还界面以外对应返回code——绑卡界面
     */
    int BINDING_BACKS_CODE = 100 * 13 + 7;
    /**
     * 除我的待还界面以外对应返回code——提现申请成功界面
     */
    int APPLY_SUCEED_CODE = 100 * 13 + 5;
    /**
     * 添加银行卡成功后对应的返回码
     */
    int BINDING_SUCEED_CODE = 100 * 13 + 6;
    /**
     * 提现界面对应的返回码
     */
    int EXTRACT_MONEY_CODE = 100 * 13 + 9;
    /**
     * 跳转到外链界面对应返回码
     */
    int MAIN_WEB_VIEW_CODE = 100 * 13 + 8;

    /**
     * 借款详情界面对应返回码
     */
    int LOAN_DETAIL_CODE = 100 * 13 + 10;

    /**
     * 选项页面
     */
    int OPTIONS_PAGE_CODE = 100 * 13 + 51;

}
