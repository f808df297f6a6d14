/*
 * Holds what is shown to a borrower about a loan application: the application key, message count,
 * audit and signing status, credit amount, name, activity details, monthly repayment, due date,
 * authentication and face-check state, and card and ID numbers. Every field is a String with a
 * getter and a setter and no logic in between. Four fields start with defaults, so a new instance
 * reports "-1" for audit status and "F" for signing, authentication and face state until a setter
 * replaces them. All other fields start null.
 */
package com.cylero.zhyq.app.usercenter.bean;

public class ExtractMoneyBean {

    /**
     * 最新借款申请书号
     */
    private String apply_loan_key;
    /**
     * 未读消息数量
     */
    private String msgnum;
    /**
     * 审核状态 —1,null 可借款 0. 进件审批中 1. 初审信息有误 2. 初审被拒绝 3. 初审通过 4.面审无法联系
     *
     * 5.风控初审通过 6.风控初审未通过...
     */
    private String audit_status = "-1";
    /**
     * T 可签署 F 申请中...
     */
    private String checkstatus = "F";
    /**
     * 额度总金额
     */
    private String loan_amount;
    /**
     * 真实姓名
     */
    private String realname;
    /**
     * 活动
     */
    private String activity_name;
    /**
     * 活动图片
     */
    private String img_url;
    /**
     * 活动地址
     */
    private String activity_url;
    /**
     * id
     */
    private String id;
    /**
     * 月还款
     */
    private String monthamt;
    /**
     * 是否有活动 0 没活动 1 有活动
     */
    private String haveactivity;
    /**
     * 还款日
     */
    private String mthrepaydate;
    /**
     * 是否通过认证流程 T 通过 F 未通过
     */
    private String auth_state = "F";
    /**
     * 卡号
     */
    private String bankcardno;
    /**
     * 身份证号
     */
    private String idcardno;

    /**
     * 是否人脸识别T 通过 F 未通过
     */
    private String face_state="F";

    /**
     * Returns the card number exactly as it was set. No masking is applied here, so any screen
     * that must hide digits has to do that itself.
     */
    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getApply_loan_key() {
        return apply_loan_key;
    }

    public String getMsgnum() {
        return msgnum;
    }

    /**
     * Returns "-1" until setAudit_status is called. Because the value is a String, callers must
     * compare it with equals, and they must also handle null once a setter has stored null.
     */
    public String getAudit_status() {
        return audit_status;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    /**
     * The amount is kept as text and never parsed here. Null or non-numeric input reaches the
     * caller unchanged.
     */
    public String getLoan_amount() {
        return loan_amount;
    }

    public String getRealname() {
        return realname;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getId() {
        return id;
    }

    /**
     * Also text, so any arithmetic on the monthly repayment needs parsing by the caller.
     */
    public String getMonthamt() {
        return monthamt;
    }

    public String getHaveactivity() {
        return haveactivity;
    }

    public String getMthrepaydate() {
        return mthrepaydate;
    }

    /**
     * Returns "F" until setAuth_state is called. getCheckstatus and getFace_state behave the same
     * way with their own "F" defaults.
     */
    public String getAuth_state() {
        return auth_state;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public String getFace_state() {
        return face_state;
    }

    public void setApply_loan_key(String apply_loan_key) {
        this.apply_loan_key = apply_loan_key;
    }

    public void setMsgnum(String msgnum) {
        this.msgnum = msgnum;
    }

    /**
     * Accepts any string, including null. Passing null removes the "-1" default rather than
     * restoring it.
     */
    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setCheckstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthamt(String monthamt) {
        this.monthamt = monthamt;
    }

    public void setHaveactivity(String haveactivity) {
        this.haveactivity = haveactivity;
    }

    public void setMthrepaydate(String mthrepaydate) {
        this.mthrepaydate = mthrepaydate;
    }

    /**
     * Storing null here likewise replaces the "F" default, so readers of auth_state, checkstatus
     * and face_state must not assume the field is non-null.
     */
    public void setAuth_state(String auth_state) {
        this.auth_state = auth_state;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public void setFace_state(String face_state) {
        this.face_state = face_state;
    }
}
