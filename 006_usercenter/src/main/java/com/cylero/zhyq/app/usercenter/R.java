package com.cylero.zhyq.app.usercenter;

public final class R {
  public static final class attr {
    public static final int icl_divideWidth=0x2101000b;
    public static final int icl_focusBackground=0x2101000e;
    public static final int icl_height=0x2101000a;
    public static final int icl_number=0x21010008;
    public static final int icl_showMode=0x21010010;
    public static final int icl_textColor=0x2101000c;
    public static final int icl_textSize=0x2101000d;
    public static final int icl_unFocusBackground=0x2101000f;
    public static final int icl_width=0x21010009;
    public static final int icv_et_bg_focus=0x21010005;
    public static final int icv_et_bg_normal=0x21010006;
    public static final int icv_et_bg_over=0x21010007;
    public static final int icv_et_divider_drawable=0x21010002;
    public static final int icv_et_number=0x21010000;
    public static final int icv_et_text_color=0x21010003;
    public static final int icv_et_text_size=0x21010004;
    public static final int icv_et_width=0x21010001;
  }
  public static final class drawable {
    public static final int bg_pop=0x21020000;
    public static final int bg_user_center=0x21020001;
    public static final int circle_dot=0x21020002;
    public static final int color_cursor=0x21020003;
    public static final int fail=0x21020004;
    public static final int fillet_bg=0x21020005;
    public static final int head_portrait=0x21020006;
    public static final int icon_bank_default=0x21020007;
    public static final int icon_bj=0x21020008;
    public static final int icon_chan_pin_shuo_ming=0x21020009;
    public static final int icon_gd=0x2102000a;
    public static final int icon_gf=0x2102000b;
    public static final int icon_gs=0x2102000c;
    public static final int icon_help=0x2102000d;
    public static final int icon_huan_kuan_wen_ti=0x2102000e;
    public static final int icon_hx=0x2102000f;
    public static final int icon_js=0x21020010;
    public static final int icon_jt=0x21020011;
    public static final int icon_ms=0x21020012;
    public static final int icon_my_loan=0x21020013;
    public static final int icon_ny=0x21020014;
    public static final int icon_pa=0x21020015;
    public static final int icon_pass=0x21020016;
    public static final int icon_payment_history=0x21020017;
    public static final int icon_pf=0x21020018;
    public static final int icon_qi_ta_wen_ti=0x21020019;
    public static final int icon_setting=0x2102001a;
    public static final int icon_shen_qing_wen_ti=0x2102001b;
    public static final int icon_shou_quan=0x2102001c;
    public static final int icon_ti_xian_xiang_guan=0x2102001d;
    public static final int icon_xm=0x2102001e;
    public static final int icon_xy=0x2102001f;
    public static final int icon_yz=0x21020020;
    public static final int icon_zes=0x21020021;
    public static final int icon_zg=0x21020022;
    public static final int icon_zhang_hu_wen_ti=0x21020023;
    public static final int icon_zs=0x21020024;
    public static final int icon_zx=0x21020025;
    public static final int icou_banks=0x21020026;
    public static final int img_exchange=0x21020027;
    public static final int in_audit=0x21020028;
    public static final int not_certified=0x21020029;
    public static final int not_have_card=0x2102002a;
    public static final int shape_divider_identifying=0x2102002b;
    public static final int shape_icv_et_bg_focus=0x2102002c;
    public static final int shape_icv_et_bg_normal=0x2102002d;
    public static final int shape_icv_et_bg_over=0x2102002e;
    public static final int to_down=0x2102002f;
    public static final int yes_certified=0x21020030;
  }
  public static final class id {
    public static final int bankItem_icon=0x21060076;
    public static final int bankItem_name=0x21060077;
    public static final int bankItem_no=0x2106007a;
    public static final int bankItem_selected=0x2106007d;
    public static final int bottomLine=0x21060078;
    public static final int bottom_line=0x210600ad;
    public static final int btn_addBtn_in_bank_add=0x21060010;
    public static final int btn_addBtn_in_mBanks=0x2106004d;
    public static final int btn_bindingBtn_in_bank_binding=0x2106001a;
    public static final int btn_exitLogin_in_setting=0x21060056;
    public static final int btn_extractBtn_in_extractMoney=0x2106002a;
    public static final int btn_left=0x210600ae;
    public static final int btn_operationBtn_in_loanDetail=0x2106004b;
    public static final int btn_operationButton_in_identityInformation=0x2106002c;
    public static final int btn_repaymentBtn_in_payment=0x21060051;
    public static final int btn_return=0x21060003;
    public static final int btn_right=0x210600af;
    public static final int btn_shouquan=0x21060066;
    public static final int btn_unbundlingBtn=0x2106007b;
    public static final int cb_protocol_in_extractMoney=0x21060028;
    public static final int container_et=0x210600a5;
    public static final int contractItem_box=0x2106007e;
    public static final int contractItem_name=0x2106007f;
    public static final int et=0x210600a6;
    public static final int eventItem_img=0x210600a4;
    public static final int forgetpassword_verificationcode=0x21060065;
    public static final int forgetpassword_verificationcode_box=0x21060064;
    public static final int headerView=0x2106005f;
    public static final int historyItem_money=0x21060082;
    public static final int historyItem_rightIcon=0x21060085;
    public static final int historyItem_state=0x21060084;
    public static final int historyItem_time=0x21060083;
    public static final int historyItem_type=0x21060081;
    public static final int hv_title=0x2106002d;
    public static final int icv=0x21060073;
    public static final int infoItem_box=0x21060086;
    public static final int infoItem_icon=0x21060087;
    public static final int infoItem_name=0x21060088;
    public static final int infoItem_notes=0x21060089;
    public static final int infoItem_rightIcon=0x2106008a;
    public static final int iv_bank_card_lock_bank_add=0x21060008;
    public static final int iv_bank_card_lock_bank_binding=0x21060014;
    public static final int iv_bank_card_lock_bank_binding1=0x21060069;
    public static final int iv_bank_phone_bank_add=0x2106000e;
    public static final int iv_bank_phone_bank_binding=0x21060019;
    public static final int iv_bank_phone_bank_binding1=0x2106006f;
    public static final int iv_cancel=0x210600a7;
    public static final int iv_open_bank_lock_bank_add=0x2106000b;
    public static final int iv_open_bank_lock_bank_binding=0x21060017;
    public static final int iv_open_bank_lock_bank_binding1=0x2106006c;
    public static final int iv_state=0x2106005d;
    public static final int iv_userIcon=0x2106005b;
    public static final int layout_box=0x2106005e;
    public static final int layout_mine_order=0x21060094;
    public static final int ll_backingBanksItem_box=0x21060074;
    public static final int ll_bankItem_box=0x2106007c;
    public static final int ll_division_in_loanDetail=0x2106003e;
    public static final int ll_eventBox=0x210600a3;
    public static final int ll_historyItemBox=0x21060080;
    public static final int ll_loanItemBox=0x2106008b;
    public static final int ll_mesageBox=0x21060096;
    public static final int ll_open_bank_bank_add=0x21060009;
    public static final int ll_open_bank_bank_binding=0x21060015;
    public static final int ll_open_bank_bank_binding1=0x2106006a;
    public static final int ll_planItemBox=0x2106009a;
    public static final int loanItem_money=0x2106008d;
    public static final int loanItem_rightIcon=0x21060090;
    public static final int loanItem_state=0x2106008f;
    public static final int loanItem_time=0x2106008e;
    public static final int loanItem_type=0x2106008c;
    public static final int menuItem_icon=0x21060091;
    public static final int meunItem_line=0x21060093;
    public static final int meunItem_name=0x21060092;
    public static final int meunItem_rightIcon=0x21060095;
    public static final int msgItem_content=0x21060099;
    public static final int msgItem_state=0x21060098;
    public static final int msgItem_time=0x21060097;
    public static final int myProgressBar=0x21060062;
    public static final int password=0x21060000;
    public static final int planItem_money=0x2106009c;
    public static final int planItem_state=0x2106009d;
    public static final int planItem_time=0x2106009b;
    public static final int popup_anima=0x210600a9;
    public static final int refreshLayout=0x21060004;
    public static final int rl_applyStateBtn_in_loanDetail=0x2106003b;
    public static final int rl_applyTimeBtn_in_loanDetail=0x21060038;
    public static final int rl_loanAmtBtn_in_extractMoney=0x21060022;
    public static final int rl_loanAmtBtn_in_loanDetail=0x2106003f;
    public static final int rl_loanCycleBtn_in_extractMoney=0x2106001f;
    public static final int rl_loanCycleBtn_in_loanDetail=0x21060042;
    public static final int rl_loanKeyBtn_in_loanDetail=0x21060035;
    public static final int rl_loanRecordBtn_in_extractMoney=0x21060025;
    public static final int rl_loanRecordBtn_in_loanDetail=0x21060048;
    public static final int rl_loanTimeBtn_in_loanDetail=0x21060031;
    public static final int rl_viewContractBtn_in_loanDetail=0x21060045;
    public static final int rv_banks=0x21060005;
    public static final int rv_content_in_identityInformation=0x2106002b;
    public static final int rv_content_in_setting=0x21060055;
    public static final int rv_content_zmine=0x21060059;
    public static final int rv_contracts=0x21060058;
    public static final int rv_events=0x2106001d;
    public static final int rv_loanRecord=0x2106004c;
    public static final int rv_messages=0x2106004e;
    public static final int rv_paymentHistory=0x21060054;
    public static final int settingItem_box=0x2106009e;
    public static final int settingItem_icon=0x2106009f;
    public static final int settingItem_name=0x210600a0;
    public static final int settingItem_notes=0x210600a1;
    public static final int settingItem_rightIcon=0x210600a2;
    public static final int sl_bankItem_box=0x21060079;
    public static final int tet_bank_phone_bank_add=0x2106000d;
    public static final int tet_bank_phone_bank_binding=0x21060018;
    public static final int tet_bank_phone_bank_binding1=0x2106006e;
    public static final int textView=0x2106000c;
    public static final int textView1=0x2106006d;
    public static final int textView2=0x21060001;
    public static final int textView3=0x21060067;
    public static final int topLine=0x21060075;
    public static final int top_line=0x210600ab;
    public static final int tv1=0x2106000f;
    public static final int tv_applyStatePrompt_in_loanDetail=0x2106003c;
    public static final int tv_applyState_in_loanDetail=0x2106003d;
    public static final int tv_applyTimePrompt_in_loanDetail=0x21060039;
    public static final int tv_applyTime_in_loanDetail=0x2106003a;
    public static final int tv_authorized_message=0x21060063;
    public static final int tv_availableBank_bank_add=0x21060011;
    public static final int tv_availableBank_bank_binding=0x2106001b;
    public static final int tv_bank_card_bank_add=0x21060007;
    public static final int tv_bank_card_bank_binding=0x21060013;
    public static final int tv_bank_card_bank_binding1=0x21060068;
    public static final int tv_bank_exchange_message=0x21060070;
    public static final int tv_complete=0x210600a8;
    public static final int tv_lastCard_in_extractMoney=0x21060027;
    public static final int tv_loanAmtPrompt_in_extractMoney=0x21060023;
    public static final int tv_loanAmtPrompt_in_loanDetail=0x21060040;
    public static final int tv_loanAmt_in_extractMoney=0x21060024;
    public static final int tv_loanAmt_in_loanDetail=0x21060041;
    public static final int tv_loanCyclePrompt_in_extractMoney=0x21060020;
    public static final int tv_loanCyclePrompt_in_loanDetail=0x21060043;
    public static final int tv_loanCycle_in_extractMoney=0x21060021;
    public static final int tv_loanCycle_in_loanDetail=0x21060044;
    public static final int tv_loanInfoLine_in_loanDetail=0x21060030;
    public static final int tv_loanInfo_in_loanDetail=0x2106002e;
    public static final int tv_loanKeyPrompt_in_loanDetail=0x21060036;
    public static final int tv_loanKey_in_loanDetail=0x21060037;
    public static final int tv_loanMoneyConfirm_in_payment=0x21060050;
    public static final int tv_loanMoney_in_extractMoney=0x2106001e;
    public static final int tv_loanMoney_in_loanDetail=0x2106002f;
    public static final int tv_loanMoney_in_payment=0x2106004f;
    public static final int tv_loanTimePrompt_in_loanDetail=0x21060032;
    public static final int tv_loanTime_in_loanDetail=0x21060033;
    public static final int tv_loginName=0x2106005c;
    public static final int tv_moreBanksBtn_in_payment_footer=0x21060053;
    public static final int tv_open_bank_bank_add=0x2106000a;
    public static final int tv_open_bank_bank_binding=0x21060016;
    public static final int tv_open_bank_bank_binding1=0x2106006b;
    public static final int tv_overdueDaysBtn_in_loanDetail=0x2106004a;
    public static final int tv_paymentPrompt_in_payment=0x21060052;
    public static final int tv_promptContent=0x210600ac;
    public static final int tv_repaymentPlanPrompt_in_extractMoney=0x21060026;
    public static final int tv_repaymentPlanPrompt_in_loanDetail=0x21060049;
    public static final int tv_requestFocus_bank_add=0x21060012;
    public static final int tv_requestFocus_bank_binding=0x2106001c;
    public static final int tv_service_phone=0x2106005a;
    public static final int tv_textView3=0x21060002;
    public static final int tv_title=0x210600aa;
    public static final int tv_titlePrompt=0x21060006;
    public static final int tv_treaty_in_extractMoney=0x21060029;
    public static final int tv_verification_phone=0x21060071;
    public static final int tv_verification_send=0x21060072;
    public static final int tv_version_in_setting=0x21060057;
    public static final int tv_viewContractPrompt_in_loanDetail=0x21060046;
    public static final int tv_viewContract_in_loanDetail=0x21060047;
    public static final int v_line_time=0x21060034;
    public static final int wb_container_main=0x21060061;
    public static final int webView_box=0x21060060;
  }
  public static final class layout {
    public static final int a__apply_suceed=0x21040000;
    public static final int a__backing_banks=0x21040001;
    public static final int a__bank_card_add=0x21040002;
    public static final int a__bank_card_binding=0x21040003;
    public static final int a__binding_suceed=0x21040004;
    public static final int a__event=0x21040005;
    public static final int a__extract_money=0x21040006;
    public static final int a__identity_information=0x21040007;
    public static final int a__loan_detail=0x21040008;
    public static final int a__loan_record=0x21040009;
    public static final int a__mbanks=0x2104000a;
    public static final int a__message=0x2104000b;
    public static final int a__payment=0x2104000c;
    public static final int a__payment_bank_footer=0x2104000d;
    public static final int a__payment_history=0x2104000e;
    public static final int a__repayment_plan=0x2104000f;
    public static final int a__setting=0x21040010;
    public static final int a__view_contract=0x21040011;
    public static final int a__zmine=0x21040012;
    public static final int a__zmine_footer=0x21040013;
    public static final int a__zmine_header=0x21040014;
    public static final int a_web_view_main=0x21040015;
    public static final int activity_authorized_signature=0x21040016;
    public static final int activity_bank_exchange=0x21040017;
    public static final int activity_verification_code=0x21040018;
    public static final int i__banks__in__backing_banks=0x21040019;
    public static final int i__banks__in__mbanks=0x2104001a;
    public static final int i__banks__in__payment=0x2104001b;
    public static final int i__contract__in__view_contract=0x2104001c;
    public static final int i__history__in_payment_history=0x2104001d;
    public static final int i__info__in__identity_information=0x2104001e;
    public static final int i__loan__in__loan_record=0x2104001f;
    public static final int i__menu__in__helper=0x21040020;
    public static final int i__menu__in__zmine=0x21040021;
    public static final int i__message_item__in__message=0x21040022;
    public static final int i__plan__in__repayment_plan=0x21040023;
    public static final int i__setting_info__in__setting=0x21040024;
    public static final int i_event_item__in__event=0x21040025;
    public static final int layout_identifying_code=0x21040026;
    public static final int p__custom_options=0x21040027;
    public static final int p__option_dialog=0x21040028;
  }
  public static final class mipmap {
    public static final int ic_launcher_foreground=0x21030000;
  }
  public static final class string {
    public static final int loan_service_agreement=0x21050000;
  }
  public static final class styleable {
    public static final int[] CircularProgressButton={
      0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f0100aa,
      0x7f0100ab, 0x7f0100ac, 0x7f0100ad, 0x7f0100ae,
      0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2,
      0x7f0100b3, 0x7f0100b4
    };
    public static final int CircularProgressButton_cpb_colorIndicator=8;
    public static final int CircularProgressButton_cpb_colorIndicatorBackground=9;
    public static final int CircularProgressButton_cpb_colorProgress=7;
    public static final int CircularProgressButton_cpb_cornerRadius=12;
    public static final int CircularProgressButton_cpb_iconComplete=11;
    public static final int CircularProgressButton_cpb_iconError=10;
    public static final int CircularProgressButton_cpb_paddingProgress=13;
    public static final int CircularProgressButton_cpb_selectorComplete=1;
    public static final int CircularProgressButton_cpb_selectorError=2;
    public static final int CircularProgressButton_cpb_selectorIdle=0;
    public static final int CircularProgressButton_cpb_textComplete=3;
    public static final int CircularProgressButton_cpb_textError=5;
    public static final int CircularProgressButton_cpb_textIdle=4;
    public static final int CircularProgressButton_cpb_textProgress=6;
      public static final int[] CircularProgress={
      0x7f0100a6
    };
    public static final int CircularProgress_borderwidth=0;
    public static final int[] HeaderView={
      0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3,
      0x7f0100c4, 0x7f0100c5, 0x7f0100c6, 0x7f0100c7,
      0x7f0100c8
    };
    public static final int HeaderView_headerText=0;
    public static final int HeaderView_isLeftIcon=2;
    public static final int HeaderView_isLeftTitle=6;
    public static final int HeaderView_isRightIcon=3;
    public static final int HeaderView_leftIcon=7;
    public static final int HeaderView_leftText=1;
    public static final int HeaderView_rightIcon=8;
    public static final int HeaderView_titleTextSize=5;
    public static final int HeaderView_viewHeight=4;
    public static final int[] IdentifyingCodeView={
      0x21010000, 0x21010001, 0x21010002, 0x21010003,
      0x21010004, 0x21010005, 0x21010006, 0x21010007
    };
    /**  设置代码的个数
     */
    public static final int IdentifyingCodeView_icv_et_number=0;
    /** 设置间隔线的宽度
     */
    public static final int IdentifyingCodeView_icv_et_width=1;
    /**  设置间隔线图片
     */
    public static final int IdentifyingCodeView_icv_et_divider_drawable=2;
    /**  设置显示字体颜色
     */
    public static final int IdentifyingCodeView_icv_et_text_color=3;
    /** 设置显示字体大小
     */
    public static final int IdentifyingCodeView_icv_et_text_size=4;
    /** 设置聚焦时的背景
     */
    public static final int IdentifyingCodeView_icv_et_bg_focus=5;
    /**  设置正常时的背景
     */
    public static final int IdentifyingCodeView_icv_et_bg_normal=6;
    /** 设置满的时的背景
     */
    public static final int IdentifyingCodeView_icv_et_bg_over=7;
    public static final int[] InputCodeLayout={
      0x010100af, 0x21010008, 0x21010009, 0x2101000a,
      0x2101000b, 0x2101000c, 0x2101000d, 0x2101000e,
      0x2101000f, 0x21010010
    };
    public static final int InputCodeLayout_android_gravity=0;
    public static final int InputCodeLayout_icl_divideWidth=4;
    public static final int InputCodeLayout_icl_focusBackground=7;
    public static final int InputCodeLayout_icl_height=3;
    /**  输入框个数
     */
    public static final int InputCodeLayout_icl_number=1;
    public static final int InputCodeLayout_icl_showMode=9;
    public static final int InputCodeLayout_icl_textColor=5;
    /**  设置字体大小
     */
    public static final int InputCodeLayout_icl_textSize=6;
    public static final int InputCodeLayout_icl_unFocusBackground=8;
    public static final int InputCodeLayout_icl_width=2;
  }
}
