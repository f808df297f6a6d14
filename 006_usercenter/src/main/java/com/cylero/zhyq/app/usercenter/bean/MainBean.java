package com.cylero.zhyq.app.usercenter.bean;

/**
 * 借款申请书无的情况
 */
public class MainBean {
    /**
     * 借款申请书号
     */
    public String apply_loan_key;
    /**
     * 进件审批中
     */
    public String base_state;
    /**
     * 申请时间
     */
    public String insert_date;
    /**
     * 未读消息数量
     */
    public String msgnum;
    /**
     * 审核状态 —1,null 可借款 0. 进件审批中 1. 初审信息有误 2. 初审被拒绝 3. 初审通过 4.面审无法联系
     *
     * 5.风控初审通过 6.风控初审未通过...
     */
    public String audit_status = "-1";
    /**
     * T 可签署 F 申请中...
     */
    public String checkstatus = "F";
    /**
     * 额度总金额
     */
    public String loan_amount;
    /**
     * 真实姓名
     */
    public String realname;
    /**
     * 活动
     */
    public String activity_name;
    /**
     * 活动图片
     */
    public String img_url;
    /**
     * 活动地址
     */
    public String activity_url;
    /**
     * id
     */
    public String id;
    /**
     * 月还款
     */
    public String monthamt;
    /**
     * 是否有活动 0 没活动 1 有活动
     */
    public String haveactivity;
    /**
     * 还款日
     */
    public String mthrepaydate;
    /**
     * 逾期天数
     */
    public String outday;
    /**
     * 是否通过认证流程 T 通过 F 未通过
     */
    public String auth_state = "F";
    public String istd;// 是否开户
    public String idcardno;// 身份证号
    public String company_state;

    /**
     * 是否人脸识别T 通过 F 未通过
     */
    public String face_state="F";
    public String audit_date;
}
