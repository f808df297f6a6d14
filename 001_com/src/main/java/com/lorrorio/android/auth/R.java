package com.lorrorio.android.auth;

public final class R {
    public static final class attr {
        public static final int lorrorio_inside_color = 0x7f0100bc;
        public static final int lorrorio_inside_offset = 0x7f0100c1;
        public static final int lorrorio_max_width = 0x7f0100b9;
        public static final int lorrorio_outside_color = 0x7f0100bb;
        public static final int lorrorio_outside_width = 0x7f0100c0;
        public static final int lorrorio_progress_color = 0x7f0100ba;
        public static final int lorrorio_progress_current = 0x7f0100bf;
        public static final int lorrorio_progress_max = 0x7f0100be;
        public static final int lorrorio_progress_text_size = 0x7f0100c2;
        public static final int lorrorio_progress_text_small_size = 0x7f0100c3;
        public static final int lorrorio_text_color = 0x7f0100bd;
        public static final int lorrorio_title_text = 0x7f0100c4;
        public static final int layoutManager = 0x7f0100d4;
        public static final int reverseLayout = 0x7f0100d6;
        public static final int spanCount = 0x7f0100d5;
        public static final int spe_spinner_layout = 0x7f0100d8;
        public static final int spe_spinner_text_id = 0x7f0100d9;
        public static final int spe_window_item_height = 0x7f0100df;
        public static final int spe_window_item_layout = 0x7f0100dd;
        public static final int spe_window_item_text_id = 0x7f0100de;
        public static final int spe_window_layout = 0x7f0100db;
        public static final int spe_window_list_view_id = 0x7f0100e0;
        public static final int spe_window_margin = 0x7f0100da;
        public static final int spe_window_title_text_id = 0x7f0100dc;
        public static final int stackFromEnd = 0x7f0100d7;
    }

    public static final class color {
        public static final int fuColorAccent = 0x7f0b0024;
        public static final int fuColorBackground = 0x7f0b0025;
        public static final int fuColorButtonBackgroundBlue = 0x7f0b0026;
        public static final int fuColorClickNormal = 0x7f0b0027;
        public static final int fuColorDataProgressStepOver = 0x7f0b0028;
        public static final int fuColorDataProgressStepPrepare = 0x7f0b0029;
        public static final int fuColorDataProgressTitle = 0x7f0b002a;
        public static final int fuColorDialogBackground = 0x7f0b002b;
        public static final int fuColorDialogBlackBackground = 0x7f0b002c;
        public static final int fuColorDialogButton = 0x7f0b002d;
        public static final int fuColorDialogInput = 0x7f0b002e;
        public static final int fuColorDialogTextHint = 0x7f0b002f;
        public static final int fuColorDialogTextHintTitle = 0x7f0b0030;
        public static final int fuColorDialogTitle = 0x7f0b0031;
        public static final int fuColorDividerGrayLine = 0x7f0b0032;
        public static final int fuColorInputHint = 0x7f0b0033;
        public static final int fuColorInputName = 0x7f0b0034;
        public static final int fuColorInside = 0x7f0b0035;
        public static final int fuColorItemName = 0x7f0b0036;
        public static final int fuColorItemTitle = 0x7f0b0037;
        public static final int fuColorLightWhite = 0x7f0b0038;
        public static final int fuColorListItemBackgroundDisable = 0x7f0b0039;
        public static final int fuColorListItemDivider = 0x7f0b003a;
        public static final int fuColorListItemTitle = 0x7f0b003b;
        public static final int fuColorListItemTitleDisable = 0x7f0b003c;
        public static final int fuColorListItemTitleLightDisable = 0x7f0b003d;
        public static final int fuColorListItemWhite = 0x7f0b003e;
        public static final int fuColorOutside = 0x7f0b003f;
        public static final int fuColorPrimary = 0x7f0b0040;
        public static final int fuColorPrimaryDark = 0x7f0b0041;
        public static final int fuColorProgress = 0x7f0b0042;
        public static final int fuColorProgressText = 0x7f0b0043;
        public static final int fuColorSpinnerBackground = 0x7f0b0044;
        public static final int fuColorTabLineRed = 0x7f0b0045;
        public static final int fuColorTabTextBlack = 0x7f0b0046;
        public static final int fuColorTabTextRed = 0x7f0b0047;
        public static final int fuColorTitleBackground = 0x7f0b0048;
        public static final int fuColorUserAgreement = 0x7f0b0049;
        public static final int fuColorUserAgreementTitle = 0x7f0b004a;
        public static final int fuColorWhite = 0x7f0b004b;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08005e;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08005f;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080060;
    }

    public static final class drawable {
        public static final int lorrorio_background_black_solid_radius_15 = 0x7f020057;
        public static final int lorrorio_background_blue_button_radius_4 = 0x7f020058;
        public static final int lorrorio_background_lightgray_solid_gray_stroke_radius_4 = 0x7f020059;
        public static final int lorrorio_background_progress_large_shape = 0x7f02005a;
        public static final int lorrorio_background_white_solid_gray_stroke_radius_4 = 0x7f02005b;
        public static final int lorrorio_background_white_solid_gray_stroke_radius_right_4 = 0x7f02005c;
        public static final int lorrorio_background_white_solid_gray_stroke_radius_shadow_4 = 0x7f02005d;
        public static final int lorrorio_background_white_solid_radius_15 = 0x7f02005e;
        public static final int lorrorio_bg_frame = 0x7f02005f;
        public static final int lorrorio_drawable_edit_text_cursor = 0x7f020060;
        public static final int lorrorio_icon_check_box_normal = 0x7f020061;
        public static final int lorrorio_icon_check_box_selected = 0x7f020062;
        public static final int lorrorio_icon_dialog_error_alert = 0x7f020063;
        public static final int lorrorio_icon_down_arrow = 0x7f020064;
        public static final int lorrorio_icon_fund_avatar = 0x7f020065;
        public static final int lorrorio_icon_login_radio_checked = 0x7f020066;
        public static final int lorrorio_icon_login_radio_normal = 0x7f020067;
        public static final int lorrorio_icon_progress_step_over = 0x7f020068;
        public static final int lorrorio_icon_progress_step_prepare = 0x7f020069;
        public static final int lorrorio_icon_right_arrow = 0x7f02006a;
        public static final int lorrorio_icon_white_add = 0x7f02006b;
        public static final int lorrorio_icon_white_back = 0x7f02006c;
        public static final int lorrorio_icon_white_return = 0x7f02006d;
        public static final int lorrorio_selector_login_radio_button = 0x7f02006e;
        public static final int lorrorio_selector_progress_step_color = 0x7f02006f;
        public static final int lorrorio_selector_progress_step_drawable = 0x7f020070;
        public static final int lorrorio_selector_user_agreement_drawable = 0x7f020071;
        public static final int icon_telecom_dianxin = 0x7f020072;
        public static final int icon_telecom_liantong = 0x7f020073;
        public static final int icon_telecom_yidong = 0x7f020074;
    }

    public static final class id {
        public static final int DataProgressView = 0x7f0c006c;
        public static final int EditText_Image_Input = 0x7f0c0092;
        public static final int EditText_Input = 0x7f0c0095;
        public static final int EditText_Input_Value = 0x7f0c009b;
        public static final int EditText_SMS_Input = 0x7f0c0090;
        public static final int FrameLayout_Button = 0x7f0c009d;
        public static final int FrameLayout_User_Agreement = 0x7f0c0068;
        public static final int ImageView_Arrow = 0x7f0c007f;
        public static final int ImageView_Avatar = 0x7f0c0081;
        public static final int ImageView_Icon = 0x7f0c007c;
        public static final int ImageView_Left = 0x7f0c0079;
        public static final int ImageView_Right = 0x7f0c007a;
        public static final int LinearLayout_Content = 0x7f0c0089;
        public static final int LinearLayout_Input_List = 0x7f0c0067;
        public static final int ListView = 0x7f0c0074;
        public static final int ListView_Child = 0x7f0c0077;
        public static final int ListView_Parent = 0x7f0c0076;
        public static final int ListView_Popup = 0x7f0c0094;
        public static final int NetworkImageView = 0x7f0c0091;
        public static final int ProgressBar_Top = 0x7f0c0063;
        public static final int RadioButton_Value = 0x7f0c0098;
        public static final int RadioGruopLayout = 0x7f0c009c;
        public static final int RecyclerView_Tabs = 0x7f0c0072;
        public static final int RelativeLayout_Item = 0x7f0c0085;
        public static final int RelativeLayout_Parent = 0x7f0c007b;
        public static final int ScrollView_Content = 0x7f0c0065;
        public static final int SpinnerFrame = 0x7f0c0097;
        public static final int TextView_Button = 0x7f0c006b;
        public static final int TextView_Cancel_Button = 0x7f0c008c;
        public static final int TextView_Complete = 0x7f0c0075;
        public static final int TextView_Content = 0x7f0c008e;
        public static final int TextView_Input_Name = 0x7f0c008f;
        public static final int TextView_Item_Name = 0x7f0c0088;
        public static final int TextView_Line = 0x7f0c0087;
        public static final int TextView_Name = 0x7f0c007d;
        public static final int TextView_Ok_Button = 0x7f0c008d;
        public static final int TextView_Popup_Input_Name = 0x7f0c0093;
        public static final int TextView_Progress_Four = 0x7f0c0071;
        public static final int TextView_Progress_One = 0x7f0c006e;
        public static final int TextView_Progress_Three = 0x7f0c0070;
        public static final int TextView_Progress_Title = 0x7f0c006d;
        public static final int TextView_Progress_Two = 0x7f0c006f;
        public static final int TextView_Question = 0x7f0c0096;
        public static final int TextView_Result = 0x7f0c0083;
        public static final int TextView_Source = 0x7f0c0084;
        public static final int TextView_Status = 0x7f0c007e;
        public static final int TextView_Tab = 0x7f0c0086;
        public static final int TextView_Title = 0x7f0c0078;
        public static final int TextView_Type = 0x7f0c0082;
        public static final int TextView_User_Agreement = 0x7f0c0069;
        public static final int TextView_User_Agreement_Title = 0x7f0c006a;
        public static final int TitleLayout = 0x7f0c0062;
        public static final int ViewPager = 0x7f0c0073;
        public static final int ViewStub_Double_Button = 0x7f0c008a;
        public static final int ViewStub_Radio_Group = 0x7f0c0099;
        public static final int ViewStub_Single_Button = 0x7f0c008b;
        public static final int ViewStub_Spinner_Frame = 0x7f0c009a;
        public static final int ViewStub_Tabs = 0x7f0c0066;
        public static final int View_COver = 0x7f0c0080;
        public static final int Webview_Base = 0x7f0c0064;
        public static final int item_touch_helper_previous_elevation = 0x7f0c0009;
    }

    public static final class layout {
        public static final int lorrorio_activity_base_web = 0x7f04001b;
        public static final int lorrorio_activity_common_login = 0x7f04001c;
        public static final int lorrorio_activity_data_progress = 0x7f04001d;
        public static final int lorrorio_activity_gjj_area_list = 0x7f04001e;
        public static final int lorrorio_activity_task_complete = 0x7f04001f;
        public static final int lorrorio_activity_telecom_login = 0x7f040020;
        public static final int lorrorio_activity_webview_access_list = 0x7f040021;
        public static final int lorrorio_divider_gray_line_1px = 0x7f040022;
        public static final int lorrorio_foot_view_complete_page_complete_button = 0x7f040023;
        public static final int lorrorio_fragment_gjj_area_list_view = 0x7f040024;
        public static final int lorrorio_framelayout_title_view = 0x7f040025;
        public static final int lorrorio_head_view_color_gray = 0x7f040026;
        public static final int lorrorio_list_item_access_list_view = 0x7f040027;
        public static final int lorrorio_list_item_complete_view = 0x7f040028;
        public static final int lorrorio_list_item_horizontal_tab_view = 0x7f040029;
        public static final int lorrorio_list_item_popup_view = 0x7f04002a;
        public static final int lorrorio_list_item_simple_text_view_height_40dp = 0x7f04002b;
        public static final int lorrorio_list_item_simple_text_view_height_49dp = 0x7f04002c;
        public static final int lorrorio_login_page_tabs_view_stub = 0x7f04002d;
        public static final int lorrorio_view_base_dialog = 0x7f04002e;
        public static final int lorrorio_view_dialog_double_button = 0x7f04002f;
        public static final int lorrorio_view_dialog_error_alert_view = 0x7f040030;
        public static final int lorrorio_view_dialog_multi_button_spinner_view = 0x7f040031;
        public static final int lorrorio_view_dialog_multi_edit_text_image_view = 0x7f040032;
        public static final int lorrorio_view_dialog_popup_windows_spinner = 0x7f040033;
        public static final int lorrorio_view_dialog_single_button = 0x7f040034;
        public static final int lorrorio_view_dialog_single_edit_text = 0x7f040035;
        public static final int lorrorio_view_dialog_single_edit_text_image_view = 0x7f040036;
        public static final int lorrorio_view_dialog_spinner_frame_view = 0x7f040037;
        public static final int lorrorio_view_loading_dialog = 0x7f040038;
        public static final int lorrorio_view_login_custom_radio_button = 0x7f040039;
        public static final int lorrorio_view_login_input_normal_view = 0x7f04003a;
        public static final int lorrorio_view_login_radio_group = 0x7f04003b;
        public static final int lorrorio_view_login_spinner_frame = 0x7f04003c;
        public static final int lorrorio_view_multi_button_spinner_view = 0x7f04003d;
        public static final int lorrorio_view_popup_windows_spinner = 0x7f04003e;
    }

    public static final class string {
        public static final int lorrorio_agreement = 0x7f070039;
        public static final int lorrorio_app_name = 0x7f07003a;
        public static final int lorrorio_area_tab = 0x7f07003b;
        public static final int lorrorio_cancel = 0x7f07003c;
        public static final int lorrorio_complete = 0x7f07003d;
        public static final int lorrorio_complete_title = 0x7f07003e;
        public static final int lorrorio_dialog_loading_text = 0x7f07003f;
        public static final int lorrorio_dialog_verify_hint = 0x7f070040;
        public static final int lorrorio_dialog_verify_image_hint = 0x7f070041;
        public static final int lorrorio_dialog_verify_sms_hint = 0x7f070042;
        public static final int lorrorio_dialog_verify_title = 0x7f070043;
        public static final int lorrorio_fund_title = 0x7f070044;
        public static final int lorrorio_history_tab = 0x7f070045;
        public static final int lorrorio_login = 0x7f070046;
        public static final int lorrorio_ok = 0x7f070047;
        public static final int lorrorio_progress_step_four = 0x7f070048;
        public static final int lorrorio_progress_step_one = 0x7f070049;
        public static final int lorrorio_progress_step_three = 0x7f07004a;
        public static final int lorrorio_progress_step_title_gjj = 0x7f07004b;
        public static final int lorrorio_progress_step_two = 0x7f07004c;
        public static final int lorrorio_space = 0x7f07004d;
        public static final int spe_app_name = 0x7f07006b;
    }

    public static final class style {
        public static final int LorroRioAppTheme = 0x7f0900d0;
        public static final int LorroRioBaseDialog = 0x7f0900d1;
        public static final int LorroRioProgressText = 0x7f0900d2;
        public static final int LorroRioUserAgreementText = 0x7f0900d3;
    }

    public static final class styleable {
        public static final int[] LorroRioProgressView = {0x7f0100b9, 0x7f0100ba, 0x7f0100bb, 0x7f0100bc, 0x7f0100bd, 0x7f0100be, 0x7f0100bf, 0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3};
        public static final int LorroRioProgressView_lorrorio_inside_color = 3;
        public static final int LorroRioProgressView_lorrorio_inside_offset = 8;
        public static final int LorroRioProgressView_lorrorio_max_width = 0;
        public static final int LorroRioProgressView_lorrorio_outside_color = 2;
        public static final int LorroRioProgressView_lorrorio_outside_width = 7;
        public static final int LorroRioProgressView_lorrorio_progress_color = 1;
        public static final int LorroRioProgressView_lorrorio_progress_current = 6;
        public static final int LorroRioProgressView_lorrorio_progress_max = 5;
        public static final int LorroRioProgressView_lorrorio_progress_text_size = 9;
        public static final int LorroRioProgressView_lorrorio_progress_text_small_size = 10;
        public static final int LorroRioProgressView_lorrorio_text_color = 4;
        public static final int[] FuTitleLayout = {0x7f0100c4};
        public static final int FuTitleLayout_lorrorio_title_text = 0;
        public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability, 0x7f0100d4, 0x7f0100d5, 0x7f0100d6, 0x7f0100d7};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SPE_SpinnerFrame = {0x7f0100d8, 0x7f0100d9, 0x7f0100da, 0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de, 0x7f0100df, 0x7f0100e0};
        public static final int SPE_SpinnerFrame_spe_spinner_layout = 0;
        public static final int SPE_SpinnerFrame_spe_spinner_text_id = 1;
        public static final int SPE_SpinnerFrame_spe_window_item_height = 7;
        public static final int SPE_SpinnerFrame_spe_window_item_layout = 5;
        public static final int SPE_SpinnerFrame_spe_window_item_text_id = 6;
        public static final int SPE_SpinnerFrame_spe_window_layout = 3;
        public static final int SPE_SpinnerFrame_spe_window_list_view_id = 8;
        public static final int SPE_SpinnerFrame_spe_window_margin = 2;
        public static final int SPE_SpinnerFrame_spe_window_title_text_id = 4;
    }
}
