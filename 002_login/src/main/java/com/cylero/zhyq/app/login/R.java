package com.cylero.zhyq.app.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
	public static final class color {
		public static final int colorAccent=0x44050000;
		public static final int colorPrimary=0x44050001;
		public static final int colorPrimaryDark=0x44050002;
		public static final int gray_676767=0x44050003;
		public static final int grey_e0e0e0=0x44050004;
		public static final int text_color_hint=0x44050005;
	}
	public static final class drawable {
		public static final int bg_login=0x44020000;
		public static final int bg_register_button=0x44020001;
		public static final int btn_sel=0x44020002;
		public static final int btn_select=0x44020003;
		public static final int icon_iphone=0x44020004;
		public static final int icon_lock=0x44020005;
		public static final int icon_logo=0x44020006;
		public static final int icon_off=0x44020007;
		public static final int icon_on=0x44020008;
		public static final int img_banner=0x44020009;
		public static final int shape_circular_bead_orange=0x4402000a;
	}
	public static final class id {
		public static final int activity_modify_password=0x44060011;
		public static final int bt_login=0x44060009;
		public static final int btn_forget_password=0x44060004;
		public static final int btn_register=0x44060010;
		public static final int btn_update_password=0x44060015;
		public static final int cb_register_protocol=0x4406000e;
		public static final int et_login_password=0x44060007;
		public static final int et_login_phone=0x44060006;
		public static final int et_new_pwd=0x44060013;
		public static final int et_old_pwd=0x44060012;
		public static final int et_re_new_pwd=0x44060014;
		public static final int et_register_code=0x4406000d;
		public static final int et_register_password=0x4406000c;
		public static final int et_register_phone=0x4406000b;
		public static final int forgetpassword_password=0x44060003;
		public static final int forgetpassword_phone=0x44060000;
		public static final int forgetpassword_verificationcode=0x44060002;
		public static final int forgetpassword_verificationcode_box=0x44060001;
		public static final int titleTextTv=0x44060005;
		public static final int tv_login_forget=0x44060008;
		public static final int tv_login_register=0x4406000a;
		public static final int tv_register_treaty=0x4406000f;
	}
	public static final class layout {
		public static final int activity_foget_password=0x44030000;
		public static final int activity_login=0x44030001;
		public static final int activity_register=0x44030002;
		public static final int activity_update_password=0x44030003;
	}
	public static final class string {
		public static final int user_agreement=0x44040000;
	}
	public static final class styleable {
		public static final int[] CircularProgress={
			0x7f0100a6
		};
		public static final int CircularProgress_borderwidth=0;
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
	}
}
