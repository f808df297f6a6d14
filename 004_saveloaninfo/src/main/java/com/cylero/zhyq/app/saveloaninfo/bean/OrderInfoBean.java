package com.cylero.zhyq.app.saveloaninfo.bean;

/**
 * 保存订单信息 data 结构体
 */

public class OrderInfoBean {

    public int base_state;			// 基本信息认证
    public int image_state;			// 身份证学历认证
    public int audit_status;		// 信息补充认证
    public int social_state;		// 社保认证
    public int fund_state;			// 公积金认证
    public int bank_water_state;	// 银行流水认证
    public int company_state;		// 单位信息
    public int operator_state;		// 手机运营商认证

    public int zhima_state = 0;			// 芝麻信用
    public int credit_auth_state = 0;		// 学信网
    public int ecommerce_state = 0;		// 电商认证

}
