package com.cylero.zhyq.app.main;

public final class R {
    public static final class color {
        public static final int colorAccent = 1996947456;
        public static final int colorPrimary = 1996947457;
        public static final int colorPrimaryDark = 1996947458;
        public static final int gray_676767 = 1996947459;
        public static final int gray_cfa86e = 1996947460;
        public static final int grey_e0e0e0 = 1996947461;
        public static final int text_color_hint = 1996947462;
    }
    public static final class drawable {
        public static final int bg_progress = 1996619776;
        public static final int dsafda = 1996619777;
        public static final int icon_bell = 1996619778;
        public static final int icon_btn_know = 1996619779;
        public static final int icon_find_friend = 1996619780;
        public static final int icon_find_friend_1 = 1996619781;
        public static final int icon_find_friend_2 = 1996619782;
        public static final int icon_logo = 1996619783;
        public static final int icon_money = 1996619784;
        public static final int icon_pass = 1996619785;
        public static final int img_main_background = 1996619786;
        public static final int img_main_bg = 1996619787;
        public static final int img_main_card = 1996619788;
        public static final int mail_list_icon = 1996619789;
        public static final int num_bg = 1996619790;
    }
    public static final class id {
        public static final int bottom_line = 1997013027;
        public static final int btn_repay = 1997013011;
        public static final int btn_update = 1997013028;
        public static final int content_frame = 1997012992;
        public static final int fl_header = 1997013013;
        public static final int fl_text = 1997012998;
        public static final int imageView = 1997012993;
        public static final int iv_find_friend = 1997012995;
        public static final int iv_message = 1997013014;
        public static final int iv_mine = 1997013016;
        public static final int iv_title_img = 1997013018;
        public static final int ll_find_friend = 1997012994;
        public static final int ll_huankuan = 1997013007;
        public static final int ll_main_btn = 1997013010;
        public static final int ll_text = 1997013004;
        public static final int ll_text1 = 1997013001;
        public static final int ll_text2 = 1997012999;
        public static final int myProgressBar = 1997013026;
        public static final int popup_anima = 1997013017;
        public static final int tips_in_main = 1997013003;
        public static final int top_line = 1997013023;
        public static final int tv_centen = 1997013020;
        public static final int tv_main_bottom_text = 1997013012;
        public static final int tv_main_daihuan = 1997013008;
        public static final int tv_main_date = 1997013009;
        public static final int tv_main_edu = 1997013005;
        public static final int tv_main_message = 1997013006;
        public static final int tv_main_num = 1997013015;
        public static final int tv_main_tixian = 1997013002;
        public static final int tv_ok = 1997013021;
        public static final int tv_promptContent = 1997013024;
        public static final int tv_states_text = 1997013000;
        public static final int tv_text1 = 1997012996;
        public static final int tv_text2 = 1997012997;
        public static final int tv_titile = 1997013019;
        public static final int tv_title = 1997013022;
        public static final int tv_updateInfo = 1997013025;
    }
    public static final class layout {
        public static final int activity_main = 1996685312;
        public static final int layout_auth_tip = 1996685313;
        public static final int layout_main = 1996685314;
        public static final int layout_menu = 1996685315;
        public static final int p__option_dialog = 1996685316;
    }
    public static final class raw {
        public static final int dsafda = 1996816384;
    }
    public static final class string {
        public static final int exit_tip = 1996881920;
    }
    public static final class styleable {
        public static final int CircularProgressButton_cpb_colorIndicator = 8;
        public static final int CircularProgressButton_cpb_colorIndicatorBackground = 9;
        public static final int CircularProgressButton_cpb_colorProgress = 7;
        public static final int CircularProgressButton_cpb_cornerRadius = 12;
        public static final int CircularProgressButton_cpb_iconComplete = 11;
        public static final int CircularProgressButton_cpb_iconError = 10;
        public static final int CircularProgressButton_cpb_paddingProgress = 13;
        public static final int CircularProgressButton_cpb_selectorComplete = 1;
        public static final int CircularProgressButton_cpb_selectorError = 2;
        public static final int CircularProgressButton_cpb_selectorIdle = 0;
        public static final int CircularProgressButton_cpb_textComplete = 3;
        public static final int CircularProgressButton_cpb_textError = 5;
        public static final int CircularProgressButton_cpb_textIdle = 4;
        public static final int CircularProgressButton_cpb_textProgress = 6;
        public static final int CircularProgress_borderwidth = 0;
        public static final int HeaderView_headerText = 0;
        public static final int HeaderView_isLeftIcon = 2;
        public static final int HeaderView_isLeftTitle = 6;
        public static final int HeaderView_isRightIcon = 3;
        public static final int HeaderView_leftIcon = 7;
        public static final int HeaderView_leftText = 1;
        public static final int HeaderView_rightIcon = 8;
        public static final int HeaderView_titleTextSize = 5;
        public static final int HeaderView_viewHeight = 4;
        public static final int[] CircularProgress = { 2130772134 };
        public static final int[] CircularProgressButton = { 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148 };
        /**
         * 和自定义标题栏view相关
         */
        public static final int[] HeaderView = { 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167, 2130772168 };
    }
    public static final class xml {
        public static final int backup_descriptor = 1996750848;
    }
}
